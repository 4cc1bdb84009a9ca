// Stand-in: kotlin.collections.ArrayDeque under its R8 name (f = size); the same deque as app.util.RingBuffer.
package t1;

public final class i_2 extends app.util.RingBuffer {
    public int f;

    @Override
    protected void resized() {
        super.resized();
        f = size;
    }
}
