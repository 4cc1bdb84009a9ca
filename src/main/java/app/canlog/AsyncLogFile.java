/*
 * Buffers log bytes in memory and writes them to a file from background tasks on one shared
 * scheduled executor that has a single thread, so file work runs one task at a time and off the
 * caller's thread. The constructor queues a first file task and a repeating task that runs each
 * second. close drops pending bytes and waits briefly for a closing task. collect hands pending
 * bytes to a SendTask and then waits for a finalize task that yields a PartFile. Both paths set
 * closed under lock first, and collect returns the stored result when the file is already closed.
 */
package app.canlog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.errors.ErrorMessages;

/**
 * Arquivo de log gravado por uma única fila serial em thread de fundo. O que chega
 * fica num buffer em memória; uma tarefa roda na fila a cada segundo. Toda espera
 * pela fila tem tempo limite.
 */
public final class AsyncLogFile {

    public static final ScheduledThreadPoolExecutor executor;

    static
    {
        ScheduledThreadPoolExecutor ex = new ScheduledThreadPoolExecutor(1, new DaemonThreadFactory(0));
        // Cancelled tasks leave the queue at once, so the repeating task of a closed file does not
        // stay in the shared executor.
        ex.setRemoveOnCancelPolicy(true);
        executor = ex;
    }

    public final File file;
    /**
     * Guards buffer and closed; both close and collect take it before touching either one.
     */
    public final Object lock = new Object();
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(33024);
    public FileOutputStream stream;
    /**
     * Holds the description of the first write error; once it is set, SendTask stops writing.
     */
    public volatile String label;
    public boolean closed;
    public final ScheduledFuture flushTask;
    public volatile PartFile result;

    public AsyncLogFile(File file)
    {
        this.file = file;
        executor.execute(new FileWriteTask(this, 0));
        // Runs first one second after construction, then one second after each run ends, because
        // fixed-delay scheduling measures from completion.
        flushTask = executor.scheduleWithFixedDelay(new FileWriteTask(this, 1), 1, 1, TimeUnit.SECONDS);
    }

    public void close()
    {
        synchronized (lock)
        {
            closed = true;
            // Bytes still in the buffer are discarded on close rather than written.
            buffer.reset();
        }
        // Passing false lets a run that is already in progress finish instead of interrupting it.
        flushTask.cancel(false);
        try
        {
            // Waits at most 10 seconds; a timeout or task failure is swallowed, so close may
            // return before the task has ended.
            executor.submit(new FileWriteTask(this, 2)).get(10, TimeUnit.SECONDS);
        }
        catch (Exception e)
        {
            // falha ou tempo esgotado: segue sem esperar mais
        }
    }

    public PartFile collect(long count, long lost, long firstTs, long lastTs)
    {
        synchronized (lock)
        {
            // A later call gets whatever result holds at that moment, which stays null if nothing
            // has set it.
            if (closed)
                return result;
            closed = true;
            if (buffer.size() != 0)
            {
                // The bytes are copied out and the buffer reset under lock, so later appends
                // cannot change the batch being sent.
                byte[] out = buffer.toByteArray();
                buffer.reset();
                // Queued before the finalize task below on the one-thread executor, so the last
                // batch reaches the stream before finalizing.
                executor.execute(new SendTask(this, 3, out));
            }
        }
        flushTask.cancel(false);
        Future ftr = executor.submit(new FileFinalizeTask(this, count, lost, firstTs, lastTs));
        try
        {
            // Waits up to 30 seconds; any failure, interruption or timeout returns null instead of
            // a PartFile.
            return (PartFile) ftr.get(30, TimeUnit.SECONDS);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /** Writes one batch of mirrored records, unless the file is gone or already failed. */
    public static final class SendTask implements Runnable {
        public final AsyncLogFile logFile;
        public final byte[] data;

        public SendTask(AsyncLogFile logFile, int kind, byte[] data) {
            this.logFile = logFile;
            this.data = data;
        }

        @Override
        public void run() {
            // Read once into a local so that the null check and the write use the same stream.
            FileOutputStream out = logFile.stream;
            // Nothing is written while no stream is open or after an earlier error.
            if (out == null || logFile.label != null) return;
            try {
                out.write(data);
            } catch (IOException e) {
                logFile.label = ErrorMessages.describe(e);
            }
        }
    }
}
