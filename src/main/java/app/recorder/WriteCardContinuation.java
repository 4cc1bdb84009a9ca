/*
 * Continuation tied to a RecorderApi. Its public fields are slots that write can fill and read,
 * because on resume l calls owner.write with only null and zero arguments plus this object.
 */
package app.recorder;

import java.io.File;

public final class WriteCardContinuation extends y1.c_2 {
    public RecorderApi recorder;
    public String text;
    public String otherText;
    public File file;
    public F1.e_2 callback;
    public F1.e_2 otherCallback;
    public F1.c_2 handler;
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public long longValue;
    public Object target;
    public int index;
    public final RecorderApi owner;

    public WriteCardContinuation(RecorderApi recorderApi, y1.c_2 continuation) {
        super(continuation);
        this.owner = recorderApi;
    }

    @Override
    public final Object l(Object obj) {
        this.target = obj;
        // The top bit of index is set before re-entry, and target holds the resumed value.
        this.index |= Integer.MIN_VALUE;
        return this.owner.write(null, null, 0, null, 0, 0, null, null, null, this);
    }
}
