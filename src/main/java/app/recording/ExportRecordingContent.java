/*
 * Re-runs LoggerScreensKt.frameLogEntry for one recorded DataChunk with its captured flags, id and
 * onDone callback, using the composer handed to g.
 */
package app.recording;

import app.canlog.DataChunk;

public final class ExportRecordingContent implements F1.e_2 {
    public final DataChunk recording;
    public final F1.a_2 onDone;
    public final int kind;
    public final long id;
    public final int flags;
    public ExportRecordingContent(DataChunk recording, int flags, long id, F1.a_2 onDone, int changedFlags, int kind) {
        this.kind = kind;
        this.recording = recording;
        this.flags = flags;
        this.id = id;
        this.onDone = onDone;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        // Each value of kind makes the same call. The stored flags go to frameLogEntry as its
        // second argument, while the value routed through G.d_2.T is the constant 9.
        switch (kind) {
            case 0:
                G.p_2 composer = (G.p_2) composerArg;

                ((Number) changedArg).intValue();

                LoggerScreensKt.frameLogEntry(recording, flags, id, onDone, composer, G.d_2.T(9));
                return s1.n_2.a;
            default:
                G.p_2 composer2 = (G.p_2) composerArg;

                ((Number) changedArg).intValue();

                LoggerScreensKt.frameLogEntry(recording, flags, id, onDone, composer2, G.d_2.T(9));
                return s1.n_2.a;
        }
    }
}
