/*
 * Packs CAN frames into 1 MiB arrays; a full array is trimmed and added to chunks. Once the
 * encoded total would pass maxBytes, every later frame is refused. Each accepted record is also
 * copied into an optional AsyncLogFile buffer under that file's lock and sent off in batches of at
 * least 32768 bytes.
 */
package app.canlog;

import app.device.model.CanFrame;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Records CAN frames into in-memory chunks that can be written out as one
 * stream. Recording stops once the configured limit is reached.
 */
public final class RecordBuffer implements FrameSource {
    public final int maxBytes;
    public final ArrayList<byte[]> chunks = new ArrayList<>();
    public byte[] buffer = new byte[1 << 20];
    public int chunkOffset;
    public int totalBytes;
    public long recordCount;
    public long firstSeq;
    public long lastSeq;
    public boolean accepting = true;
    public boolean full;
    public AsyncLogFile mirror;
    public long lostCount;

    public RecordBuffer(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    /**
     * Appends one record: seq (8 bytes, little endian), channel, flags,
     * id (4 bytes, little endian), data length and data.
     */
    public void append(long seq, CanFrame frame) {
        if (!accepting || full) {
            return;
        }
        // A remote frame keeps its length (DLC) as that many zero bytes.
        byte[] data = (frame.flags & 2) != 0 ? new byte[frame.length] : frame.data;
        int len = data.length;
        // Each record costs 15 header bytes plus its data, so with maxBytes 100 and totalBytes 80,
        // an 8-byte frame needs 23 bytes and marks the buffer full.
        if (totalBytes + 15 + len > maxBytes) {
            full = true;
            accepting = false;
            return;
        }
        // A record never spans two chunks, because the used part of the array is sealed before the
        // record is written.
        if (chunkOffset + 15 + len > buffer.length) {
            chunks.add(Arrays.copyOf(buffer, chunkOffset));
            buffer = new byte[1 << 20];
            chunkOffset = 0;
        }
        if (recordCount == 0) {
            firstSeq = seq;
        }
        lastSeq = seq;
        int p = chunkOffset;
        for (int i = 0; i < 8; i++) {
            buffer[p++] = (byte) (seq >> (8 * i));
        }
        buffer[p++] = (byte) frame.channel;
        buffer[p++] = (byte) frame.flags;
        for (int i = 0; i < 4; i++) {
            buffer[p++] = (byte) (frame.id >> (8 * i));
        }
        buffer[p++] = (byte) len;
        System.arraycopy(data, 0, buffer, p, len);
        chunkOffset = p + len;
        totalBytes += 15 + len;
        recordCount++;

        AsyncLogFile target = mirror;
        if (target != null) {
            synchronized (target.lock) {
                // A closed or labelled log gets nothing, but the frame is already stored locally.
                if (target.closed || target.label != null) {
                    return;
                }
                ByteArrayOutputStream out = target.buffer;
                for (int i = 0; i < 8; i++) {
                    out.write((int) (seq >> (8 * i)));
                }
                out.write(frame.channel);
                out.write(frame.flags);
                for (int i = 0; i < 4; i++) {
                    out.write((int) (frame.id >> (8 * i)));
                }
                out.write(len);
                out.write(data, 0, len);
                // The batch is copied and the buffer reset while the lock is held, so each batch
                // ends on a record boundary.
                if (out.size() >= 32768 && out.size() != 0) {
                    byte[] batch = out.toByteArray();
                    out.reset();
                    AsyncLogFile.executor.execute(new AsyncLogFile.SendTask(target, 3, batch));
                }
            }
        }
    }

    /**
     * Writes the bare records in order, with no header or count.
     */
    public void writeTo(DataOutputStream out) throws IOException {
        for (Iterator<byte[]> it = chunks.iterator(); it.hasNext(); ) {
            out.write(it.next());
        }
        out.write(buffer, 0, chunkOffset);
    }

    /**
     * The list of sealed chunks is copied, while the live array is passed along with the current
     * chunkOffset.
     */
    public CapturedLog snapshot() {
        return new CapturedLog(new ArrayList<>(chunks), buffer, chunkOffset, firstSeq, recordCount);
    }

    @Override
    public long getStartTime() {
        return firstSeq;
    }

    @Override
    public long getRecordCount() {
        return recordCount;
    }

    @Override
    public void visitFrames(F1.h_2 visitor) {
        snapshot().forEachFrame(new FrameDispatcher(visitor, 2));
    }

    @Override
    public void visitText(F1.e_2 visitor) {
        snapshot().forEachFrame(new FrameDispatcher(visitor, 0));
    }
}
