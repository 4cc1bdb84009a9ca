/*
 * Runs the file I/O of an AsyncLogFile on a background thread, with kind choosing one of three
 * jobs. Kind 0 creates the file and its parent folders, writes a header with zero counters and
 * only then publishes the stream. Kind 1 drains the shared in-memory buffer under the lock,
 * appends the bytes and forces them to disk. Any other kind closes the stream and clears the
 * field. Errors while creating or writing become a message in label, and once label is set no
 * later write is attempted.
 */
package app.canlog;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import app.core.FontSupport;
import app.errors.ErrorMessages;

public final class FileWriteTask implements Runnable {
    /**
     * 0 creates the file, 1 flushes the buffer, any other value closes.
     */
    public final int kind;
    public final AsyncLogFile logFile;

    public FileWriteTask(AsyncLogFile asyncLogFile, int kind) {
        this.kind = kind;
        this.logFile = asyncLogFile;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                AsyncLogFile asyncLogFile = this.logFile;
                try {
                    File parentFile = asyncLogFile.file.getParentFile();
                    if (parentFile != null) {
                        // The mkdirs result is ignored; if the folder still can't be made, the
                        // FileOutputStream constructor throws and the error is recorded below.
                        parentFile.mkdirs();
                    }
                    // Opening this way truncates any file already at that path.
                    FileOutputStream fileOutputStream = new FileOutputStream(asyncLogFile.file);
                    // The header is built in memory so it reaches the file in a single write call.
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
                    // header with zeroed counters, filled in when the file is finalized
                    try {
                        byte[] magic = PartFile.MAGIC_V1;
                        FontSupport.writeHeader(dataOutputStream, 0L, 0L, 0L, 0L);
                    } catch (Throwable th) {
                        p1.o_2.o(dataOutputStream, th);
                        throw th;
                    }
                    dataOutputStream.close();
                    try {
                        fileOutputStream.write(byteArrayOutputStream.toByteArray());
                    } catch (IOException writeError) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException unused3) {
                        }
                        // Closed before rethrowing so the handle is released; the outer catch then
                        // records the label, and stream stays unset.
                        throw writeError;
                    }
                    // Published last, so a flush task sees null and writes nothing until the
                    // header is on disk.
                    asyncLogFile.stream = fileOutputStream;
                    return;
                } catch (IOException e) {
                    asyncLogFile.label = ErrorMessages.describe(e);
                    return;
                }
            case 1:
                AsyncLogFile flushTarget = this.logFile;
                byte[] pending = null;
                synchronized (flushTarget.lock) {
                    // The bytes are copied and the buffer reset while the lock is held, so
                    // anything appended meanwhile goes into the next batch; once closed is set,
                    // leftover bytes stay in the buffer.
                    if (!flushTarget.closed && flushTarget.buffer.size() != 0) {
                        byte[] byteArray = flushTarget.buffer.toByteArray();
                        flushTarget.buffer.reset();
                        pending = byteArray;
                    }
                }
                // The write runs outside the lock, so disk I/O never holds up other code waiting
                // on that lock.
                if (pending != null) {
                    FileOutputStream writeStream = flushTarget.stream;
                    // With no stream or with a label set, the drained bytes are dropped, because
                    // the buffer has already been reset.
                    if (writeStream != null && flushTarget.label == null) {
                        try {
                            writeStream.write(pending);
                        } catch (IOException e2) {
                            // From now on the label check above skips every later write.
                            flushTarget.label = ErrorMessages.describe(e2);
                        }
                    }
                }
                try {
                    // The sync runs even when nothing new was written, and a sync failure is
                    // ignored rather than recorded in label.
                    FileOutputStream syncStream = flushTarget.stream;
                    if (syncStream == null) {
                        return;
                    }
                    FileDescriptor fd = syncStream.getFD();
                    if (fd != null) {
                        fd.sync();
                        return;
                    }
                    return;
                } catch (IOException unused) {
                    return;
                }
            default:
                AsyncLogFile closeTarget = this.logFile;
                FileOutputStream closeStream = closeTarget.stream;
                if (closeStream != null) {
                    try {
                        closeStream.close();
                    } catch (IOException unused2) {
                    }
                }
                // Cleared even when close threw.
                closeTarget.stream = null;
                return;
        }
    }
}
