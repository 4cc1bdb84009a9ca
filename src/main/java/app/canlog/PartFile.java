/*
 * Replays the records of one stored part on disk to a callback, and hasHeader picks between two
 * layouts. Without it, a fixed 40-byte prefix comes before 15-byte record headers; with it,
 * headerSize bytes come before 16-byte record headers. visitFrames and visitText both go through
 * readRecords, wrapping the caller's callback in ChunkForwarder or FrameDispatcher. The counts,
 * start time and name lists are set once at construction and never re-read from the file.
 */
package app.canlog;

import app.core.FontSupport;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.util.List;

public final class PartFile implements FrameSource {
    public static final byte[] MAGIC_V1;
    public static final byte[] MAGIC_V2;
    public final File file;
    public final long recordCount;
    public final long lostCount;
    public final long startTime;
    public final long lastTimestamp;
    public final boolean hasHeader;
    public final List metadata;
    public final List channelNames;
    /**
     * Only read when hasHeader is true, since the header-less layout always skips 40 bytes.
     */
    public final int headerSize;

    static {
        Charset charset = O1.a_2.b;
        byte[] magic = "BTTCANG1".getBytes(charset);
        MAGIC_V1 = magic;
        magic = "BTTCANG2".getBytes(charset);
        MAGIC_V2 = magic;
    }

    public PartFile(File arquivo, long recordCount,
            long lostCount, long startTime, long lastTimestamp,
            boolean hasHeader, List metadata,
            List channelNames, int headerSize) {
        this.file = arquivo;
        this.recordCount = recordCount;
        this.lostCount = lostCount;
        this.startTime = startTime;
        this.lastTimestamp = lastTimestamp;
        this.hasHeader = hasHeader;
        this.metadata = metadata;
        this.channelNames = channelNames;
        this.headerSize = headerSize;
    }

    @Override
    public void visitFrames(F1.h_2 callback) {
        this.readRecords(new ChunkForwarder(this, callback));
    }

    @Override
    public void visitText(F1.e_2 consumer) {
        this.readRecords(new FrameDispatcher(consumer, 1));
    }

    /**
     * PartList sums this as the record count, and it skips a part when this is zero.
     */
    @Override
    public long getRecordCount() {
        return this.recordCount;
    }

    @Override
    public long getStartTime() {
        return this.startTime;
    }

    public long getLostCount() {
        return this.lostCount;
    }

    // Records with a 1-byte payload length, after a fixed 40-byte file header.
    public void readRecords(F1.h_2 callback) {
        try {
            // The flag alone picks the layout, and nothing here compares the file's leading bytes
            // with MAGIC_V1 or MAGIC_V2.
            if (this.hasHeader) {
                this.readRecordsWithHeader(callback);
                return;
            }
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(this.file), 65536);
            try {
                // When skip reports fewer than 40 bytes, as for a file shorter than that, no
                // record is delivered and no error is raised.
                if (input.skip(40L) == 40L) {
                    byte[] header = new byte[15];
                    // In each record header, bytes 0 to 7 hold the timestamp and bytes 10 to 13
                    // the frame id, both little-endian; bytes 8 and 9 go to the callback as two
                    // unsigned values, and byte 14 is the payload length, so payloads hold at most
                    // 255 bytes.
                    while (FontSupport.readExactly(input, header, 15)) {
                        long timestamp = 0L;
                        for (int i = 0; i < 8; i++) {
                            // Byte 0 is least significant, so leading bytes 01 02 followed by
                            // zeros give 0x0201, which is 513.
                            timestamp |= (header[i] & 0xffL) << i * 8;
                        }
                        long frameId = 0L;
                        for (int i = 0; i < 4; i++) {
                            // The id is kept in a long, so an id whose byte 13 is 0xFF stays
                            // positive instead of going negative as an int would.
                            frameId |= (header[i + 10] & 0xffL) << i * 8;
                        }
                        int length = header[14] & 0xff;
                        byte[] payload = new byte[length];
                        if (!FontSupport.readExactly(input, payload, length)) {
                            // A record cut short at the end of the file is dropped, and reading
                            // stops without an error.
                            break;
                        }
                        callback.d(timestamp,
                                header[8] & 0xff,
                                header[9] & 0xff,
                                frameId, payload);
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    // The stream and the error are handed to p1.o_2.o before the error propagates,
                    // while on success the stream is closed just below.
                    p1.o_2.o(input, error);
                }
            }
            input.close();
        } catch (Throwable undeclared) {
            // Checked exceptions from opening or reading the file are rethrown without being
            // declared.
            throw rethrow(undeclared);
        }
    }

    // Records with a 2-byte payload length, after a header of headerSize bytes.
    public void readRecordsWithHeader(F1.h_2 callback) {
        try {
            int headerSize = this.headerSize;
            BufferedInputStream input = new BufferedInputStream(new FileInputStream(this.file), 65536);
            try {
                long skip = headerSize;
                if (input.skip(skip) == skip) {
                    byte[] header = new byte[16];
                    while (FontSupport.readExactly(input, header, 16)) {
                        long timestamp = 0L;
                        for (int i = 0; i < 8; i++) {
                            timestamp |= (header[i] & 0xffL) << i * 8;
                        }
                        long frameId = 0L;
                        for (int i = 0; i < 4; i++) {
                            frameId |= (header[i + 10] & 0xffL) << i * 8;
                        }
                        // The length spans bytes 14 and 15 little-endian, so payloads reach up to
                        // 65535 bytes, and 0x10 followed by 0x01 gives 272.
                        int length = header[14] & 0xff | (header[15] & 0xff) << 8;
                        byte[] payload = new byte[length];
                        if (!FontSupport.readExactly(input, payload, length)) {
                            break;
                        }
                        callback.d(timestamp,
                                header[8] & 0xff,
                                header[9] & 0xff,
                                frameId, payload);
                    }
                }
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    p1.o_2.o(input, error);
                }
            }
            input.close();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so any Throwable, checked or not, escapes
        // from methods that declare none.
        throw (T) thrown;
    }
}
