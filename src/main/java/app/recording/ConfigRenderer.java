/*
 * Restart callback that calls ComposeHelpers.SendToSiteSection again with the view model, dark
 * flag and change flags captured at construction, taking the composer from its first argument and
 * ignoring the second.
 */
package app.recording;

import app.support.ui.ComposeHelpers;

public final class ConfigRenderer implements F1.Function2 {

    public final CloudViewModel $viewModel;

    public final boolean $dark;

    public final int $$changed;

    public ConfigRenderer(CloudViewModel cloudViewModel, boolean z, int i) {
        this.$viewModel = cloudViewModel;
        this.$dark = z;
        this.$$changed = i;
    }

    @Override // F1.Function2
    public final Object invoke(Object obj, Object obj2) {
        G.Composer composer = (G.Composer) obj;
        // The captured flags get their lowest bit set and pass through updateChangedFlags on every
        // call.
        int changed = G.d_2.updateChangedFlags(this.$$changed | 1);
        ComposeHelpers.SendToSiteSection(this.$viewModel, this.$dark, composer, changed);
        return s1.Unit.INSTANCE;
    }
}
