/*
 * Re-invokes LoggerScreensKt.actionButtonRow with the values it captured and the composer handed
 * to g. The stored flags get bit 1 set and pass through G.d_2.T, while changedFlags is passed on
 * unchanged.
 */
package app.recording;

public final class ExportActionContent implements F1.e_2 {
    public final F1.e_2 content;
    public final F1.a_2 onCancel;
    public final int changedFlags;
    public final F1.a_2 onConfirm;
    public final int flags;
    public final boolean shareEnabled;

    /**
     * shareEnabled, onConfirm, onCancel and content reach actionButtonRow in this same order.
     */
    public ExportActionContent(boolean shareEnabled, F1.a_2 onConfirm, F1.a_2 onCancel, F1.e_2 content, int flags, int changedFlags) {
        this.shareEnabled = shareEnabled;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.content = content;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        LoggerScreensKt.actionButtonRow(
                this.shareEnabled,
                this.onConfirm,
                this.onCancel,
                this.content,
                composer,
                G.d_2.T(this.flags | 1),
                this.changedFlags
        );
        return s1.n_2.a;
    }
}
