/*
 * Dialog button actions for the cloud screen, picked by $switch_field and acting on two shared
 * states, $verbo and $sucesso. Case 0 and the default branch dismiss: they drop pendingSend when
 * the pending verb is "externo" and reset both states. Case 1 reads a login and password from
 * those states and launches SignInCoroutine unless cloudBusy is set. Case 2 records consent
 * against the saved site login, then carries out the pending verb and resets both states.
 */
package app.recording;

import android.content.SharedPreferences;

public final class SyncActionHandler implements F1.Function0 {

    public final int $switch_field;

    public final CloudViewModel this$0;

    public final G.c0_2 $verbo;

    public final G.c0_2 $sucesso;

    /**
     * $verbo and $sucesso change meaning by case: in case 1 they carry the typed login and
     * password, elsewhere a pending verb and a Boolean.
     */
    public SyncActionHandler(CloudViewModel viewModel, G.c0_2 verbState,
        G.c0_2 successState, int i) {
        this.$switch_field = i;
        this.this$0 = viewModel;
        this.$verbo = verbState;
        this.$sucesso = successState;
    }

    @Override // F1.Function0
    public final Object invoke() {
        switch (this.$switch_field) {
            case 0:
                // Only the "externo" verb clears pendingSend, so other verbs leave it in place on
                // dismiss.
                if (G1.Intrinsics.areEqual((String) this.$verbo.getValue(), "externo")) {
                    this.this$0.pendingSend = null;
                }
                this.$sucesso.setValue(Boolean.FALSE);
                this.$verbo.setValue(null);
                return s1.Unit.INSTANCE;
            case 1: {
                // Aqui os dois estados trazem a conta e a senha digitadas; a senha
                // é limpa depois de iniciar a entrada no site.
                String str = (String) this.$verbo.getValue();
                String str2 = (String) this.$sucesso.getValue();
                CloudViewModel cloudViewModel = this.this$0;
                G1.Intrinsics.checkNotNullParameter(str, "login");
                G1.Intrinsics.checkNotNullParameter(str2, "senha");
                S1.F_2 signingIn = cloudViewModel.cloudBusy;
                // cloudBusy is set before launching, so a second press while it is true starts no
                // further sign-in.
                if (!(Boolean) signingIn.getValue()) {
                    signingIn.k(null, Boolean.TRUE);
                    coroutines.StateMachine.launch(androidx.lifecycle.I_2.getViewModelScope(cloudViewModel), null, new SignInCoroutine(cloudViewModel, str, str2), 3);
                }
                // The password state is emptied even when no sign-in started, and it receives a
                // String, not the Boolean the other cases write.
                this.$sucesso.setValue("");
                return s1.Unit.INSTANCE;
            }
            case 2: {
                // Com uma conta do site salva, registra o aceite junto da conta.
                CloudViewModel cloudViewModel = this.this$0;
                // The login comes from the prefs of the CloudViewModel in cloudLink.target, and a
                // missing key reads as empty.
                SharedPreferences loginPrefs = ((CloudViewModel) cloudViewModel.cloudLink.target).prefs;
                String logged = "";
                String stored = loginPrefs.getString("site_login", "");
                if (stored != null) {
                    logged = stored;
                }
                // Without a saved login no consent is stored, yet the pending verb below still
                // runs.
                if (logged.length() != 0) {
                    // Consent is saved as the login joined to a fixed suffix after "|".
                    cloudViewModel.prefs.edit().putString("nuvem_consentimento", logged.concat("|2026-10-24.1")).apply();
                    S1.F_2 termsAccepted = cloudViewModel.termsAccepted;
                    termsAccepted.k(null, Boolean.TRUE);
                }
                String verb = (String) this.$verbo.getValue();
                if (verb != null) {
                    // hashCode narrows the verb and equals confirms it, so a colliding string
                    // falls through; an unknown or null verb does nothing.
                    switch (verb.hashCode()) {
                        case -1305660209:
                            if (verb.equals("externo") && cloudViewModel.pendingSend != null && cloudViewModel.canSend()) {
                                cloudViewModel.startUpload("manual");
                                break;
                            }
                            break;
                        case -1298216371:
                            if (verb.equals("enviar") && cloudViewModel.canSend()) {
                                cloudViewModel.startUpload("manual");
                                break;
                            }
                            break;
                        case 3005871:
                            if (verb.equals("auto")) {
                                cloudViewModel.setAutoUpload(true);
                                break;
                            }
                            break;
                    }
                }
                // Every path through case 2 ends by resetting both states.
                this.$sucesso.setValue(Boolean.FALSE);
                this.$verbo.setValue(null);
                return s1.Unit.INSTANCE;
            }
            default:
                if (G1.Intrinsics.areEqual((String) this.$verbo.getValue(), "externo")) {
                    this.this$0.pendingSend = null;
                }
                this.$sucesso.setValue(Boolean.FALSE);
                this.$verbo.setValue(null);
                return s1.Unit.INSTANCE;
        }
    }
}
