package app.canlog;

/** Statistics of one data byte of an ID: lowest and highest value, distinct values and changes. */
public final class ByteSummary {
    public final int min;
    public final int max;
    public final int distinct;
    public final long changes;

    public ByteSummary(int min, int max, int distinct, long changes) {
        this.min = min;
        this.max = max;
        this.distinct = distinct;
        this.changes = changes;
    }
}
