/*
 * Switch callback for two cloud settings picked by $switch_field: 0 drives analyzeEnabled and
 * "nuvem_analisar", and any other value drives wifiOnly and "nuvem_so_wifi". Each branch updates
 * the view model state first and then the stored preference.
 */
package app.recording;

public final class PreferenceToggler implements F1.Function1 {

    public final int $switch_field;

    public final CloudViewModel this$0;

    public PreferenceToggler(CloudViewModel cloudViewModel, int i) {
        this.$switch_field = i;
        this.this$0 = cloudViewModel;
    }

    @Override // F1.Function1
    public final Object invoke(Object obj) {
        switch (this.$switch_field) {
            case 0: {
                Boolean value = (Boolean) obj;
                // Unboxing here throws NullPointerException on a null argument, before any state
                // changes.
                boolean zBooleanValue = value;
                CloudViewModel cloudViewModel = this.this$0;
                S1.F_2 analyzeEnabled = cloudViewModel.analyzeEnabled;
                analyzeEnabled.k(null, value);
                cloudViewModel.prefs.edit().putBoolean("nuvem_analisar", zBooleanValue).apply();
                return s1.Unit.INSTANCE;
            }
            default: {
                CloudViewModel cloudViewModel = this.this$0;
                Boolean value = (Boolean) obj;
                boolean zBooleanValue2 = value;
                S1.F_2 wifiOnly = cloudViewModel.wifiOnly;
                wifiOnly.k(null, value);
                cloudViewModel.prefs.edit().putBoolean("nuvem_so_wifi", zBooleanValue2).apply();
                // Only the Wi-Fi-only branch retries autoUploadWhenReady, and only while
                // waitingNetwork is true.
                if (cloudViewModel.waitingNetwork) {
                    cloudViewModel.autoUploadWhenReady();
                }
                return s1.Unit.INSTANCE;
            }
        }
    }
}
