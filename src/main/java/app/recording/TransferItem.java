package app.recording;

/** An item in transfer, known by its id; ProgressCallbacks' second kind reports the status of one of its segments. */
public final class TransferItem {
    public final int id;

    public TransferItem(int id) {
        this.id = id;
    }
}
