package app.recording;

/** An export waiting to run, with the number of parts it covers. */
public final class PendingExport {
    public final int partCount;

    public PendingExport(int partCount) {
        this.partCount = partCount;
    }
}
