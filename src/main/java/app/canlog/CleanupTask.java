package app.canlog;

/** Runs on the backup writer's thread after the last batch and closes the current part. */
public final class CleanupTask implements Runnable {
    public final BackupWriter writer;

    public CleanupTask(int kind, BackupWriter writer) {
        this.writer = writer;
    }

    @Override
    public void run() {
        writer.closePart();
    }
}
