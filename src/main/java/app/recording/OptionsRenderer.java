/*
 * Restart callback for ComposeHelpers.LabeledSwitchRow: each invoke redraws the switch row with
 * the label, checked and enabled flags and change callback captured at construction, using the
 * composer from its first argument.
 */
package app.recording;

import app.support.ui.ComposeHelpers;

public final class OptionsRenderer implements F1.Function2 {

    public final String $label;

    public final boolean $checked;

    public final boolean $enabled;

    public final F1.Function1 $onCheckedChange;

    public final int $$changed;

    public OptionsRenderer(String str, boolean z, boolean z2, F1.Function1 callback, int i) {
        this.$label = str;
        this.$checked = z;
        this.$enabled = z2;
        this.$onCheckedChange = callback;
        this.$$changed = i;
    }

    @Override // F1.Function2
    public final Object invoke(Object obj, Object obj2) {
        G.Composer composer = (G.Composer) obj;
        // The saved flags get their lowest bit set and go through updateChangedFlags before the
        // call.
        int changed = G.d_2.updateChangedFlags(this.$$changed | 1);
        String str = this.$label;
        boolean z = this.$enabled;
        F1.Function1 callback = this.$onCheckedChange;
        ComposeHelpers.LabeledSwitchRow(str, this.$checked, z, callback, composer, changed);
        return s1.Unit.INSTANCE;
    }
}
