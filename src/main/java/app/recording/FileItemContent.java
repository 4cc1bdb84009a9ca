/*
 * Re-runs LoggerScreensKt.channelStats for one channel state and name, using the composer handed
 * to g and the fixed value 49 routed through G.d_2.T.
 */
package app.recording;

import app.device.model.CanalEstado;

public final class FileItemContent implements F1.e_2 {
    public final int kind;
    public final String name;
    public final CanalEstado state;

    public FileItemContent(CanalEstado state, String name, int flags, int kind) {
        this.kind = kind;
        this.state = state;
        this.name = name;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        // kind picks a branch, and both branches make the same channelStats call.
        int selected = this.kind;
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        switch (selected) {
            case 0:
                LoggerScreensKt.channelStats(this.state, this.name, composer, G.d_2.T(49));
                return s1.n_2.a;
            default:
                LoggerScreensKt.channelStats(this.state, this.name, composer, G.d_2.T(49));
                return s1.n_2.a;
        }
    }
}
