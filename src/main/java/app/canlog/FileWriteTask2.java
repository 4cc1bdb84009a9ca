/*
 * Runs on the owner's executor thread and writes one batch of encoded records from
 * BackupWriter.flushPending to the open part file. It then adds the batch's counts and sequence
 * range to that part's PartInfo. When no current part comes back, or the batch would push a
 * non-empty part past 32 MiB, it calls closePart, which stores the counters in the old part's
 * header, and then openPart. Once error is set, this task and every later one write nothing.
 */
package app.canlog;

import app.errors.ErrorMessages;
import java.io.BufferedOutputStream;
import java.io.IOException;

/** Writes one flushed batch to the current part file, starting a new part when needed. */
public final class FileWriteTask2 implements Runnable {
    public final BackupWriter owner;
    public final byte[] bytes;
    public final long records;
    public final long minSeq;
    public final long maxSeq;
    public final long data;

    public FileWriteTask2(BackupWriter owner, byte[] bytes, long records, long minSeq, long maxSeq, long data) {
        this.owner = owner;
        this.bytes = bytes;
        this.records = records;
        this.minSeq = minSeq;
        this.maxSeq = maxSeq;
        this.data = data;
    }

    @Override
    public final void run() {
        BackupWriter writer = this.owner;
        if (writer.error != null) {
            return;
        }
        try {
            PartInfo part;
            synchronized (writer.parts) {
                part = (PartInfo) t1.k_2.D(writer.parts);
            }
            if (part != null) {
                // start a new part once the current one would exceed 32 MiB
                if (writer.out != null && part.fileSize + bytes.length > 33554432L && part.recordCount > 0L) {
                    // Because recordCount must be above zero, a part holding only its header takes
                    // the batch whatever its size.
                    writer.closePart();
                    part = writer.openPart();
                }
            } else {
                writer.closePart();
                part = writer.openPart();
            }
            BufferedOutputStream stream = writer.out;
            stream.write(bytes);
            stream.flush();
            part.fileSize += bytes.length;
            part.recordCount += records;
            part.payloadBytes += data;
            // A batch with no records still adds its data count but leaves minSeq and maxSeq
            // unchanged.
            if (records > 0L) {
                long currentMin = part.minSeq;
                // A new PartInfo starts with minSeq 0, so 0 counts as not set yet.
                if (currentMin == 0L || minSeq < currentMin) {
                    part.minSeq = minSeq;
                }
                if (maxSeq > part.maxSeq) {
                    part.maxSeq = maxSeq;
                }
            }
        } catch (IOException exc) {
            // The failure is kept as a message on the owner, which stops all later batches.
            writer.error = ErrorMessages.describe(exc);
        }
    }
}
