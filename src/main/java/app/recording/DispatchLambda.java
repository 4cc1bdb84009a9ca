/*
 * Routes g to one of three screen calls by kind: 0 calls recordingTab, 1 calls titledSection, and
 * anything else calls onboardRecordSection. owner, other and callback are cast to the types the
 * chosen call needs. The stored index goes in with its lowest bit set, through G.d_2.T.
 */
package app.recording;

import app.device.model.BoardInfo;

public final class DispatchLambda implements F1.e_2 {

    public final int kind;
    public final Object owner;
    public final Object other;
    public final s1.c_2 callback;
    public final int index;

    public DispatchLambda(Object owner, Object other, s1.c_2 callback, int index, int kind) {
        this.kind    = kind;
        this.owner   = owner;
        this.other   = other;
        this.callback = callback;
        this.index   = index;
    }

    @Override public final Object g(Object obj, Object obj2) {
        return switch (kind) {
            case 0 -> {
                G.p_2 composer = (G.p_2) obj;
                // index | 1 turns an even value into the next odd one and leaves odd values
                // unchanged. For example, 6 becomes 7.
                LoggerScreensKt.recordingTab((LoggerViewModel) this.owner, (CloudViewModel) this.other, (F1.a_2) this.callback, composer, G.d_2.T(index | 1));
                yield s1.n_2.a;
            }
            case 1 -> {
                G.p_2 composer = (G.p_2) obj;
                LoggerScreensKt.titledSection((String) this.owner, (S.p_2) this.other, (O.a_2) this.callback, composer, G.d_2.T(index | 1));
                yield s1.n_2.a;
            }
            default -> {
                G.p_2 composer = (G.p_2) obj;
                LoggerScreensKt.onboardRecordSection((LoggerViewModel) this.owner, (BoardInfo) this.other, (F1.a_2) this.callback, composer, G.d_2.T(index | 1));
                yield s1.n_2.a;
            }
        };
    }
}
