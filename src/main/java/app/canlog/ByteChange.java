package app.canlog;

/** A byte that shows values never seen in the base window, with its statistics then and now. */
public final class ByteChange {
    public final int channel;
    public final long id;
    public final boolean extended;
    public final int byteIndex;
    public final int baseMin;
    public final int baseMax;
    public final int baseDistinct;
    public final int nowMin;
    public final int nowMax;
    public final int nowDistinct;
    public final int newValues;
    /** 0 when the byte was constant in the base, so those come first. */
    public final int sortKey;

    public ByteChange(int channel, long id, boolean extended, int byteIndex, int baseMin, int baseMax, int baseDistinct,
            int nowMin, int nowMax, int nowDistinct, int newValues) {
        this.channel = channel;
        this.id = id;
        this.extended = extended;
        this.byteIndex = byteIndex;
        this.baseMin = baseMin;
        this.baseMax = baseMax;
        this.baseDistinct = baseDistinct;
        this.nowMin = nowMin;
        this.nowMax = nowMax;
        this.nowDistinct = nowDistinct;
        this.newValues = newValues;
        this.sortKey = baseDistinct <= 1 ? 0 : 1;
    }
}
