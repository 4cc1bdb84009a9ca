/*
 * Re-runs LoggerScreensKt.eventsSection with the captured view model, file list and enabled flag,
 * using the composer handed to g. The stored flags get bit 1 set and are routed through G.d_2.T.
 */
package app.recording;

import java.util.List;

public final class ExportListContent implements F1.e_2 {
    public final boolean enabled;
    public final int flags;
    public final List files;
    public final LoggerViewModel viewModel;

    public ExportListContent(LoggerViewModel viewModel, List files, boolean enabled, int flags) {
        this.viewModel = viewModel;
        this.files = files;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Number) changedArg).intValue();
        LoggerScreensKt.eventsSection(this.viewModel, this.files, this.enabled, composer, G.d_2.T(this.flags | 1));
        return s1.n_2.a;
    }
}
