/*
 * Finishes an AsyncLogFile on an executor thread. It takes the open stream off the log file,
 * forces it to disk and closes it, then reopens the file for random access to store the final
 * count, lost count and first and last timestamps in the header. On success it builds a PartFile
 * from those values, stores it in the log file's result and returns it. A recorded error, a
 * missing stream or an I/O failure makes it return null.
 */
package app.canlog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.Callable;
import collections.EmptyList;
import app.errors.ErrorMessages;

public final class FileFinalizeTask implements Callable {
    public final AsyncLogFile logFile;
    public final long count;
    public final long lost;
    public final long firstTs;
    public final long lastTs;

    public FileFinalizeTask(AsyncLogFile asyncLogFile, long count, long lost, long firstTs, long lastTs) {
        this.logFile = asyncLogFile;
        this.count = count;
        this.lost = lost;
        this.firstTs = firstTs;
        this.lastTs = lastTs;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        AsyncLogFile asyncLogFile = this.logFile;
        long count = this.count;
        long lost = this.lost;
        long firstTs = this.firstTs;
        long lastTs = this.lastTs;
        FileOutputStream fileOutputStream = asyncLogFile.stream;
        // Cleared before any I/O, so tasks that read the field afterwards find no stream and skip
        // writing or syncing.
        asyncLogFile.stream = null;
        // A non-null label marks an earlier failure; the file is then only closed and its header
        // keeps its earlier values.
        if (asyncLogFile.label == null && fileOutputStream != null) {
            try {
                // Syncing before close puts every appended byte on disk before the header is
                // rewritten through a second handle.
                fileOutputStream.getFD().sync();
                fileOutputStream.close();
                RandomAccessFile randomAccessFile = new RandomAccessFile(asyncLogFile.file, "rw");
                // overwrite the header counters that follow the first 8 bytes
                try {
                    // The four longs fill bytes 8 through 39; the bytes before offset 8 are left
                    // as they are.
                    randomAccessFile.seek(8L);
                    randomAccessFile.writeLong(count);
                    randomAccessFile.writeLong(lost);
                    randomAccessFile.writeLong(firstTs);
                    randomAccessFile.writeLong(lastTs);
                } catch (Throwable th) {
                    p1.o_2.o(randomAccessFile, th);
                    throw th;
                }
                randomAccessFile.close();
                // The PartFile is kept on the log file as well as returned to whoever waits on
                // this task.
                return asyncLogFile.result = new PartFile(asyncLogFile.file, count, lost, firstTs, lastTs, false, EmptyList.INSTANCE, EmptyList.INSTANCE, 40);
            } catch (IOException e) {
                // A failure in sync, close, reopening or the header writes lands here: the message
                // is kept in label and the method returns null.
                asyncLogFile.label = ErrorMessages.describe(e);
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
        } else if (fileOutputStream != null) {
            try {
                fileOutputStream.close();
            } catch (IOException unused) {
            }
        }
        return null;
    }
}
