/*
 * Composable body of the board Wi-Fi settings: inputs for the network name and password, two
 * labelled rows with boolean controls for searching on open and for switching to Monitor alone,
 * then hint text that depends on the Android version. Current values are read from the four state
 * holders. Every edit goes to LoggerViewModel through a P1.Z_2 method reference to mudaWifiNome,
 * mudaWifiSenha, mudaProcuraAoAbrir or mudaTrocaModoSozinho, so this screen writes no state
 * itself.
 */
package app.recording;

import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

public final class WifiSettingsScreen implements F1.e_2 {
    public final LoggerViewModel viewModel;
    /**
     * Read only when SDK_INT is 29 or higher; false then adds the nearby-networks explanation and
     * the launcher button.
     */
    public final boolean hasNearbyPermission;
    /**
     * Only its field d is used here, cast to F1.a_2 as the button's click handler.
     */
    public final B.U_2 permissionLauncher;
    public final G.c0_2 wifiName;
    public final G.c0_2 wifiPassword;
    public final G.c0_2 searchOnOpen;
    public final G.c0_2 switchModeAlone;

    public WifiSettingsScreen(LoggerViewModel viewModel, boolean hasNearbyPermission, B.U_2 permissionLauncher, G.c0_2 wifiName, G.c0_2 wifiPassword, G.c0_2 searchOnOpen, G.c0_2 switchModeAlone) {
        this.viewModel = viewModel;
        this.hasNearbyPermission = hasNearbyPermission;
        this.permissionLauncher = permissionLauncher;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
        this.searchOnOpen = searchOnOpen;
        this.switchModeAlone = switchModeAlone;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // Content is skipped only when the low two bits of the second argument equal 2 and
        // composer.B() is true. For example, 2 & 3 = 2 may skip, while 3 & 3 = 3 always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            String name = (String) this.wifiName.getValue();
            composer.U(-1837580060);
            LoggerViewModel viewModel = this.viewModel;
            boolean changed = composer.h(viewModel);
            Object nameHandler = composer.K();
            G.W_2 empty = G.l_2.a;
            // A handler is rebuilt only when composer.h reports a different view model or the slot
            // read holds the G.l_2.a marker; the same test guards all four handlers.
            if (changed || nameHandler == empty) {
                // The descriptor string follows JVM syntax: (Ljava/lang/String;)V takes one String
                // and returns void, while (Z)V below takes a boolean. Keep each descriptor in step
                // with its method name. The last argument differs per reference: 8, 9, 10, 11.
                P1.Z_2 reference = new P1.Z_2(1, viewModel, LoggerViewModel.class, "mudaWifiNome", "mudaWifiNome(Ljava/lang/String;)V", 0, 8);
                composer.e0(reference);
                nameHandler = reference;
            }
            G1.h_2 onNameChange = (G1.h_2) nameHandler;
            composer.p(false);
            S.m_2 modifier = S.m_2.a;
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            D.t0_2.a(name, (F1.c_2) onNameChange, fillWidth, false, null, ComposableSingletons2.wifiNameLabel, null, false, null, null, null, true, 0, 0, null, null,
                    composer, 1573248, 12582912, 8257464);
            // A gap of 8 follows each input; smallGap of 6 separates the blocks after the rows.
            float gap = 8;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
            String password = (String) this.wifiPassword.getValue();
            composer.U(-1837571707);
            LoggerViewModel viewModel2 = this.viewModel;
            boolean changed2 = composer.h(viewModel2);
            Object passwordHandler = composer.K();
            if (changed2 || passwordHandler == empty) {
                passwordHandler = new P1.Z_2(1, viewModel2, LoggerViewModel.class, "mudaWifiSenha", "mudaWifiSenha(Ljava/lang/String;)V", 0, 9);
                composer.e0(passwordHandler);
            }
            G1.h_2 onPasswordChange = (G1.h_2) passwordHandler;
            composer.p(false);
            // The password input differs from the name input only by this D0.u_2 argument and its
            // last flag value, 8241080 instead of 8257464.
            D0.u_2 hiddenText = new D0.u_2();
            D.t0_2.a(password, (F1.c_2) onPasswordChange, fillWidth, false, null, ComposableSingletons2.wifiPasswordLabel, null, false, hiddenText, null, null, true, 0, 0, null, null,
                    composer, 1573248, 12582912, 8241080);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
            S.g_2 alignment = S.b_2.n;
            r.b_2 arrangement = r.j_2.a;
            // Each row follows the same order: compute the policy from arrangement and alignment,
            // read composer.P and composer.m(), call composer.Y(), then composer.l(nodeFactory)
            // when O_3 is set or else composer.h0(). After that the policy, locals, hash and
            // modifier setters run, and composer.p(true) closes the row after its content. Keep
            // this order when adding a row.
            app.render.N_2 rowPolicy = app.render.M_2.a(arrangement, alignment, composer, 48);
            int hash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 rowModifier = S.a_2.c(composer, modifier);
            o0.j_2.c.getClass();
            o0.n_2 nodeFactory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            G.d_2.Q(setPolicy, composer, rowPolicy);
            o0.h_2 setLocals = o0.i_2.d;
            G.d_2.Q(setLocals, composer, locals);
            o0.h_2 setHash = o0.i_2.f;
            // The hash setter runs only when O_3 is set or the value from composer.K() differs
            // from hash.
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash)) {
                B.m_2.l(hash, composer, hash, setHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            G.d_2.Q(setModifier, composer, rowModifier);
            long labelSize = a.a_2.B(14);
            D.q1_2.b("Procurar a placa ao abrir o app", app.render.O_2.a(1.0F), 0L, labelSize, null, null, 0L, 0L, 0, false, 0, 0, null,
                    composer, 3078, 0, 131060);
            boolean searchOnOpenValue = ((Boolean) this.searchOnOpen.getValue()).booleanValue();
            composer.U(1474265065);
            LoggerViewModel viewModel3 = this.viewModel;
            boolean changed3 = composer.h(viewModel3);
            Object searchHandler = composer.K();
            if (changed3 || searchHandler == empty) {
                P1.Z_2 reference = new P1.Z_2(1, viewModel3, LoggerViewModel.class, "mudaProcuraAoAbrir", "mudaProcuraAoAbrir(Z)V", 0, 10);
                composer.e0(reference);
                searchHandler = reference;
            }
            G1.h_2 onSearchChange = (G1.h_2) searchHandler;
            composer.p(false);
            androidx.compose.material3.a_2.a(searchOnOpenValue, (F1.c_2) onSearchChange, null, false, null, composer, 0, 124);
            composer.p(true);
            // The second row reuses nodeFactory and the four setters fetched for the first row, so
            // those locals must stay declared before both rows.
            app.render.N_2 rowPolicy2 = app.render.M_2.a(arrangement, alignment, composer, 48);
            int hash2 = composer.P;
            G.n0_2 locals2 = composer.m();
            S.p_2 rowModifier2 = S.a_2.c(composer, modifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            G.d_2.Q(setPolicy, composer, rowPolicy2);
            G.d_2.Q(setLocals, composer, locals2);
            if (composer.O_3 || !G1.j_2.a(composer.K(), hash2)) {
                B.m_2.l(hash2, composer, hash2, setHash);
            }
            G.d_2.Q(setModifier, composer, rowModifier2);
            long labelSize2 = a.a_2.B(14);
            D.q1_2.b("Trocar a placa para Monitor sozinho", app.render.O_2.a(1.0F), 0L, labelSize2, null, null, 0L, 0L, 0, false, 0, 0,
                    null, composer, 3078, 0, 131060);
            boolean switchModeAloneValue = ((Boolean) this.switchModeAlone.getValue()).booleanValue();
            composer.U(1474273995);
            LoggerViewModel viewModel4 = this.viewModel;
            boolean changed4 = composer.h(viewModel4);
            Object switchHandler = composer.K();
            if (changed4 || switchHandler == empty) {
                P1.Z_2 reference = new P1.Z_2(1, viewModel4, LoggerViewModel.class, "mudaTrocaModoSozinho", "mudaTrocaModoSozinho(Z)V", 0, 11);
                composer.e0(reference);
                switchHandler = reference;
            }
            G1.h_2 onSwitchChange = (G1.h_2) switchHandler;
            composer.p(false);
            androidx.compose.material3.a_2.a(switchModeAloneValue, (F1.c_2) onSwitchChange, null, false, null, composer, 0, 124);
            composer.p(true);
            float smallGap = 6;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            app.recorder.WifiNetworks connector = app.recorder.WifiNetworks.INSTANCE;
            // Joining the board's Wi-Fi from the app needs Android 10 (API 29).
            if (Build.VERSION.SDK_INT >= 29) {
                composer.U(-1128878741);
                long hintSize = a.a_2.B(12);
                long hintColor = Colors.muted;
                D.q1_2.b("O nome e a senha são os do Wi-Fi da placa (o de fábrica já vem preenchido). O app entra nessa rede só para falar com a placa; o resto do celular continua na internet de sempre. Na primeira vez o Android pergunta se pode entrar. Se o BTT Suite devolver a placa ao Logger logo depois da troca, o app pergunta antes de trocar de novo, para os dois não disputarem a placa.",
                        null, hintColor, hintSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                // Without nearby permission, an explanation and a button are added. The
                // explanation says an automatic search on open is not done and that the top "sem
                // conexão" control starts one.
                if (!this.hasNearbyPermission) {
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
                    StringBuilder sb = new StringBuilder("Para saber se a placa está por perto antes de pedir o Wi-Fi, o app precisa ver as redes por perto. Sem isso ele não procura sozinho ao abrir (o Android cobriria a tela com a janela \"Procurando dispositivo\" mesmo com a placa desligada): toque em \"sem conexão\", no topo, para procurar. O Android chama a permissão de ");
                    // API 33 and above name the permission "dispositivos Wi-Fi por perto", lower
                    // levels "Localização"; for example, API 31 shows "Localização".
                    sb.append(Build.VERSION.SDK_INT >= 33 ? "dispositivos Wi-Fi por perto" : "Localização");
                    sb.append("; o BTT Can não usa o GPS e não guarda a sua posição.");
                    String permissionText = sb.toString();
                    D.q1_2.b(permissionText, null, hintColor, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
                    B.U_2 launcher = this.permissionLauncher;
                    O.a_2 buttonLabel = ComposableSingletons2.nearbyPermissionLabel;
                    D.G0_2.d((F1.a_2) launcher.d, null, false, null, null, null, null, buttonLabel, composer, 805306368, 510);
                }
            } else {
                // Below API 29, only the manual-connection hint is shown, and neither
                // hasNearbyPermission nor permissionLauncher is read.
                composer.U(-1129272534);
                long hintSize = a.a_2.B(12);
                D.q1_2.b("Este Android (anterior ao 10) não deixa o app entrar no Wi-Fi sozinho: conecte o celular à rede da placa nas configurações de Wi-Fi e toque em Conectar. A troca de modo continua automática.",
                        null, Colors.muted, hintSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            }
            // This p(false) follows whichever U call the version check made, -1128878741 or
            // -1129272534.
            composer.p(false);
        }
        return s1.n_2.a;
    }
}
