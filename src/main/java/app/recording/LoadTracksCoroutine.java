/*
 * A suspendable body that scrolls a lazy list to its last item. g builds a fresh instance through
 * i and runs l, which reads the size of the messages list at that moment. The label field records
 * that the scroll has started, so when the suspended scroll resumes l, it goes straight to
 * returning the unit result.
 */
package app.recording;

import java.util.List;

/** The chat list's effect: when a message is added or the last one changes, the list goes to the end. */
public final class LoadTracksCoroutine extends y1.i_2 implements F1.e_2 {
    public final s.u_2 listState;
    public final G.c0_2 messages;
    private int label;

    public LoadTracksCoroutine(s.u_2 listState, G.c0_2 messages, w1.c_2 completion) {
        super(2, completion);
        this.listState = listState;
        this.messages = messages;
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((LoadTracksCoroutine) i(scope, (w1.c_2) completion)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object scope, w1.c_2 completion) {
        return new LoadTracksCoroutine(listState, messages, completion);
    }

    @Override
    public final Object l(Object result) {
        a.a_2.Y(result);
        int count = ((List) messages.getValue()).size();
        // Example: 12 messages scroll to index 11 with offset 0. An empty list skips the scroll
        // and finishes at once.
        if (label == 0 && count > 0) {
            label = 1;
            Object done = listState.scrollToItem(count - 1, 0, this);
            if (done == x1.a_2.COROUTINE_SUSPENDED) return done;
        }
        return s1.n_2.a;
    }
}
