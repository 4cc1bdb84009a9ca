package app.canlog;

import app.device.model.CanalInfo;
import app.errors.ErrorMessages;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Buffers CAN records and writes them on a background thread into numbered part files. */
public final class BackupWriter {
    private static final int FLUSH_BYTES = 64 * 1024;
    /**
     * Initial capacity leaves headroom for the record that pushes the buffer past FLUSH_BYTES.
     */
    private static final int PENDING_CAP = FLUSH_BYTES + 2048;
    public final File dir;
    public final ArrayList<PartInfo> parts = new ArrayList<>();
    /**
     * A single thread keeps batches in submission order and confines out and part writes to one
     * thread.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(
            new DaemonThreadFactory(1));
    public final List<CanalInfo> fields;
    public final int mask;
    public ByteArrayOutputStream pending = new ByteArrayOutputStream(PENDING_CAP);
    public long pendingRecords;
    public long pendingMinSeq = Long.MAX_VALUE;
    public long pendingMaxSeq;
    public long pendingData;
    public BufferedOutputStream out;
    public boolean closed;
    /** Message of a write error, or null. */
    public volatile String error;
    public volatile long totalBytes;
    public volatile long recordTotal;
    public volatile long dataTotal;
    public BackupWriter(File dir, List<CanalInfo> fields, int mask) {
        this.dir = dir;
        this.fields = fields;
        this.mask = mask;
    }

    /**
     * This method does not lock. Callers hold the monitor. A record is 16 bytes plus data (8
     * timestamp, channel, flags, 4 id, 2-byte little-endian length), so 8 data bytes take 24.
     */
    public void appendRecord(int channel, int flags, long timestampMillis, long canId, byte[] data) {
        ByteArrayOutputStream pending = this.pending;
        for (int b = 0; b < 8; b++) pending.write((int) (timestampMillis >> (8 * b)));
        pending.write(channel);
        pending.write(flags);
        for (int b = 0; b < 4; b++) pending.write((int) (canId >> (8 * b)));
        pending.write(data.length & 0xff);
        pending.write(data.length >> 8 & 0xff);
        pending.write(data, 0, data.length);
        pendingRecords++;
        recordTotal++;
        totalBytes += 16 + data.length;
        if (timestampMillis < pendingMinSeq) pendingMinSeq = timestampMillis;
        if (timestampMillis > pendingMaxSeq) pendingMaxSeq = timestampMillis;
        if (pending.size() >= FLUSH_BYTES) flushPending();
    }

    /** Buffers a record if the writer is open and its channel is enabled in the mask. */
    public synchronized void writeRecord(int channel, int flags, long timestampMillis, long canId, byte[] data) {
        // Only channels 0 to 7 exist. Mask bit n enables channel n, so mask 0x05 enables channels
        // 0 and 2.
        if (closed || channel < 0 || channel >= 8) return;
        if ((mask & (1 << channel)) == 0) return;
        appendRecord(channel, flags, timestampMillis, canId, data);
    }

    /** Waits for all pending data to be persisted and finalizes the recorded file. */
    public void close() {
        try {
            synchronized (this) {
                if (closed) return;
                // Set before the final flush, so later writeRecord and addPendingSize calls are
                // ignored.
                closed = true;
                flushPending();
            }
            // Queued after the last batch, so on the single thread it runs after every pending
            // write. If termination takes longer than 30 seconds, close returns anyway.
            executor.execute(new CleanupTask(9, this));
            executor.shutdown();
            executor.awaitTermination(30L, TimeUnit.SECONDS);
        } catch (InterruptedException exc) {
            throw sneakyThrow(exc);
        }
    }

    /** After a disk failure: drops what is buffered or queued and closes the part as it stands on disk. */
    public void discardAll() {
        synchronized (this) {
            closed = true;
            pending = new ByteArrayOutputStream(PENDING_CAP);
            pendingRecords = pendingData = 0;
        }
        executor.shutdownNow();
        try {
            executor.awaitTermination(30L, TimeUnit.SECONDS);
        } catch (InterruptedException exc) {
            Thread.currentThread().interrupt();
        }
        closePart();
    }

    /** Finishes the current part: closes its stream and writes the counters into its header. */
    public void closePart() {
        if (out == null) return;
        PartInfo part;
        synchronized (parts) {
            part = (PartInfo) t1.k_2.D(parts);
        }
        if (part == null) return;
        BufferedOutputStream current = out;
        // Cleared before closing, so this stream is never reused, whatever happens below.
        out = null;
        try {
            try {
                current.flush();
            } finally {
                current.close();
            }
            try (RandomAccessFile file = new RandomAccessFile(part.file, "rw")) {
                // The counters fill the 32 reserved bytes right after the 8-byte magic. writeLong
                // stores them big-endian, unlike the little-endian record fields.
                file.seek(8L);
                file.writeLong(part.recordCount);
                file.writeLong(part.payloadBytes);
                file.writeLong(part.minSeq);
                file.writeLong(part.maxSeq);
            }
        } catch (IOException exc) {
            error = ErrorMessages.describe(exc);
        }
    }

    /** Adds to the data counters if the writer is open and the channel is enabled in the mask. */
    public synchronized void addPendingSize(long size, int channel) {
        if (closed || channel < 0 || channel >= 8 || (mask & (1 << channel)) == 0) return;
        dataTotal += size;
        pendingData += size;
    }

    /** Hands the buffered records and counters to the writer thread and starts a new buffer. */
    public void flushPending() {
        // Must run under the writer's monitor. The finished buffer is handed off whole and a new
        // one replaces it, so the task owns its bytes.
        byte[] control = pending.toByteArray();
        long records = pendingRecords;
        long minPending = pendingMinSeq;
        long maxPending = pendingMaxSeq;
        long data = pendingData;
        pending = new ByteArrayOutputStream(PENDING_CAP);
        pendingRecords = 0;
        pendingMinSeq = Long.MAX_VALUE;
        pendingMaxSeq = 0;
        pendingData = 0;
        // A batch carrying only data counters is still scheduled.
        if (records == 0 && data == 0) return;
        executor.execute(new FileWriteTask2(this, control, records, minPending, maxPending, data));
    }

    /** Opens a new numbered part file and writes its header. */
    public PartInfo openPart() throws IOException {
        dir.mkdirs();
        int number;
        synchronized (parts) {
            // Numbers are 1-based from the list size, so the third part is parte-003.bin.
            number = parts.size() + 1;
        }
        File target = new File(dir, String.format("parte-%03d.bin", number));
        PartInfo part = new PartInfo(target);
        BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(target), 65536);
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write("BTTCANG2".getBytes(O1.a_2.b));
        // space for the counters written when the part is closed
        header.write(new byte[32]);
        // The field count and each name length take one byte, which is why names are cut to 255
        // bytes.
        header.write(fields.size());
        for (CanalInfo field : fields) {
            header.write(field.tipo);
            byte[] bytes = field.nome.getBytes(O1.a_2.a);
            if (bytes.length > 255) bytes = Arrays.copyOf(bytes, 255);
            header.write(bytes.length);
            header.write(bytes);
        }
        byte[] bytes = header.toByteArray();
        stream.write(bytes);
        // Starts at the header length, so rotation includes the header.
        part.fileSize = bytes.length;
        out = stream;
        synchronized (parts) {
            parts.add(part);
        }
        return part;
    }

    public ArrayList<File> getPartFiles() {
        synchronized (parts) {
            ArrayList<File> files = new ArrayList<>(t1.m_2.p(parts));
            for (PartInfo part : parts) files.add(part.file);
            return files;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
