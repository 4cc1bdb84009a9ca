/*
 * Holds the suspended state of Uploader.uploadParts across calls: locals, the current part, and
 * the iterator and file.
 */
package app.recordings;

import app.garrito.AppBridge;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

/** Estado de continuação de Uploader.uploadParts. */
public final class ResumeStateA extends y1.c_2 {
    public Object stateA;
    public AppBridge api;
    public Object partA;
    public Object partB;
    public Object partC;
    public Object partD;
    public Object partE;
    public Object partF;
    public boolean done;
    public long offset;
    public long length;
    public Iterator iterator;
    public File file;
    public int index;
    public Set pending;
    public Object result;
    public int state;
    public final Uploader owner;

    public ResumeStateA(Uploader owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Saves the resumed value, sets the highest bit of state, and calls uploadParts again with
     * every other argument null and this object last.
     */
    @Override
    public final Object l(Object data) {
        this.result = data;
        state |= Integer.MIN_VALUE;
        return owner.uploadParts(null, null, null, null, null, null, null, this);
    }
}
