/*
 * Draws the trigger-recording settings panel: a status line from the board's trigger state, a
 * summary of the stop conditions, radio choices for when to start and stop, chip rows for silence,
 * maximum length and pre-trigger buffer, a re-arm switch, two action buttons and a closing hint.
 * The constructor only stores the inputs, and g reads triggerState, configState (through
 * TriggerUi.currentConfig) and channelConfigsState on every call. User choices go to small
 * callback objects built around viewModel or filterPickerState, kept in composer slots and rebuilt
 * only when their key checks report a change. Every composer.U is closed by a later composer.s,
 * and every composer.Y by a composer.r in the same branch, so move blocks as whole pairs.
 */
package app.recording;

import app.device.model.GatilhoConfig;
import app.device.model.GatilhoEstado;
import app.device.model.Condicao;
import app.focus.FocusActionRunner;
import app.support.ui.ComposeHelpers;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * g is the only member called from outside; it draws the whole panel in one pass and returns
 * s1.n_2.a on both paths.
 */
public final class TriggerSettingsSection implements F1.e_2 {
    /**
     * Raw channel list, passed unchanged to ComposeHelpers.describeFilter whenever a start or stop
     * condition is turned into text.
     */
    public final ArrayList channels;
    /**
     * When false, the main action button is disabled and the closing hint asks for a ready card
     * instead of checking channel modes.
     */
    public final boolean cardReady;
    /**
     * Holder whose value is a GatilhoEstado or null; null gives the waiting status text in white,
     * no summary, a disabled main button and no second button.
     */
    public final G.c0_2 triggerState;
    public final LoggerViewModel viewModel;
    /**
     * Read only through TriggerUi.currentConfig, whose result is dereferenced here without null
     * checks, so it needs to yield a GatilhoConfig with non-null start and stop conditions.
     */
    public final G.c0_2 configState;
    /**
     * Handed to the FlagSetter and StateSetter callbacks; this class never reads its value.
     */
    public final G.c0_2 filterPickerState;
    /**
     * Click handler of the first button under a filter-based start, passed through as given.
     */
    public final F1.a_2 onStartFilterAction;
    /**
     * Holder whose value is iterated as a List of ConfigCanal for the closing hint; it is read
     * only when cardReady is true.
     */
    public final G.c0_2 channelConfigsState;

    /**
     * Stores the references only; nothing is checked, so a null holder fails at its first use
     * inside g.
     */
    public TriggerSettingsSection(ArrayList channels, boolean cardReady, G.c0_2 triggerState, LoggerViewModel viewModel,
                                  G.c0_2 configState, G.c0_2 filterPickerState, F1.a_2 onStartFilterAction,
                                  G.c0_2 channelConfigsState) {
        this.channels = channels;
        this.cardReady = cardReady;
        this.triggerState = triggerState;
        this.viewModel = viewModel;
        this.configState = configState;
        this.filterPickerState = filterPickerState;
        this.onStartFilterAction = onStartFilterAction;
        this.channelConfigsState = channelConfigsState;
    }

    @Override
    public final Object g(Object composerObj, Object changedObj) {
        G.p_2 composer = (G.p_2) composerObj;
        // When the low two bits of changedObj equal 2 and composer.B() returns true, only
        // composer.P() runs and the panel body is skipped. Example: 6 & 3 is 2, so drawing then
        // depends on composer.B(); 7 & 3 is 3, so the panel is always drawn.
        if (((((Number) changedObj).intValue() & 3) == 2) && composer.B()) {
            composer.P();
        } else {
            G.c0_2 triggerState = this.triggerState;
            // Read once here for the status text and colour; the button block further down reads
            // triggerState again.
            GatilhoEstado gatilhoState = (GatilhoEstado) triggerState.getValue();
            ArrayList canais = this.channels;
            String statusText;
            // Example: armado 1, disparos 3 and a start condition described as X give the pieces
            // "Armado na placa: ", X and "  (já gravou 3×)"; disparos 0 drops the count. Any
            // armado other than 1 or 2 falls into the "Desarmado." branch, which adds the
            // stop-reason sentence only when disparos is above 0.
            if (gatilhoState == null) {
                statusText = "A placa ainda não disse do gatilho.";
            } else {
                int arm = gatilhoState.armado;
                if (arm == 2) {
                    statusText = "Gravando pelo gatilho: " + gatilhoState.nome;
                } else {
                    long nGrav = gatilhoState.disparos;
                    if (arm == 1) {
                        GatilhoConfig cfgStart = gatilhoState.getConfig();
                        String startDescr = cfgStart != null
                                ? ComposeHelpers.describeFilter(cfgStart.getStart(), canais)
                                : null;
                        // A missing config and a null description from describeFilter both fall
                        // back to "esperando".
                        if (startDescr == null) startDescr = "esperando";
                        String countSuffix = nGrav > 0 ? ("  (já gravou " + nGrav + "×)") : "";
                        statusText = B.m_2.g("Armado na placa: ", startDescr, countSuffix);
                    } else {
                        String suffix = nGrav > 0
                                ? B.m_2.g(" A última gravação por gatilho parou por ",
                                        TriggerUi.stopReasonText(gatilhoState.parouPor), ".")
                                : "";
                        statusText = "Desarmado." + suffix;
                    }
                }
            }
            long fs13 = a.a_2.B(13);
            // Colour follows armado: 2 teal, 1 amber, anything else, including a null state,
            // white.
            D.q1_2.b(statusText, null,
                    (gatilhoState != null && gatilhoState.armado == 2)
                            ? AppColors.colorTeal
                            : (gatilhoState != null && gatilhoState.armado == 1)
                            ? AppColors.getColorAmber()
                            : AppColors.colorWhite,
                    fs13, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // The group is opened even when the summary is skipped and is closed right after the
            // if, so composer.U and composer.s stay paired on both paths.
            composer.U(-638748757);
            S.m_2 modNone2b = S.m_2.a;
            // Shown only for a non-null state with a config and armado not 0. Example: stop tipo
            // 0, pararSilencioS 30, maxS 900, rearma true gives "Para quando: 30 s de silêncio; 15
            // min no máximo; depois espera de novo."
            if (gatilhoState != null && gatilhoState.getConfig() != null && gatilhoState.armado != 0) {
                GatilhoConfig cfg = gatilhoState.getConfig();
                String stopPart = "";
                Condicao stopFil = cfg.getStop();
                // Stop tipo 0 leaves the filter part empty; every other tipo is described, 1
                // included.
                if (stopFil.tipo != 0) {
                    String filDesc = ComposeHelpers.describeFilter(cfg.getStop(), canais);
                    stopPart = filDesc + "; ";
                }
                String silPart = cfg.pararSilencioS > 0 ? (cfg.pararSilencioS + " s de silêncio; ") : "";
                // maxS is in seconds and the division floors: 900 gives "15 min", 3600 gives "60
                // min", 90 would give "1 min".
                String maxPart = cfg.maxS > 0L ? (cfg.maxS / 60 + " min no máximo; ") : "";
                String rearmPart = cfg.rearma ? "depois espera de novo." : "uma vez só.";
                String summary = "Para quando: " + stopPart + silPart + maxPart + rearmPart;
                long fs12 = a.a_2.B(12);
                long cColor = AppColors.getColorSilver();
                D.q1_2.b(summary, androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 4, 0.0F, 0.0F, 13), cColor, fs12, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            }
            composer.s();
            float h10 = 10;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modNone2b, h10));
            long fs12b = a.a_2.B(12);
            D.q1_2.b("Começar quando", null, AppColors.getColorSilver(), fs12b, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            float h6 = 6;
            r.g_2 vArr6a = r.j_2.g(h6);
            S.g_2 hAl6a = S.b_2.m;
            // Builds the column that holds both start radios; it is closed by the composer.r after
            // the second radio. The same node sequence (policy, composition hash, local, modifier,
            // then composer.Y and composer.l or composer.h0) repeats for every row and column
            // below.
            app.render.N_2 colPol6a = app.render.M_2.a(vArr6a, hAl6a, composer, 6);
            int cHash6a = G.d_2.D(composer);
            G.n0_2 curLoc6a = composer.x();
            S.p_2 settMod6a = S.a_2.c(composer, modNone2b);
            o0.j_2.c.getClass();
            o0.n_2 layNodeF6a = o0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(layNodeF6a);
            } else composer.h0();
            G.d_2.Q(o0.i_2.c(), composer, colPol6a);
            G.d_2.Q(o0.i_2.e(), composer, curLoc6a);
            o0.h_2 setCEH6a = o0.i_2.b();
            // B.m_2.l runs when composer.A() is true or when the slot value read by composer.K()
            // fails the G1.j_2.a check against cHash6a.
            if (composer.A() || !G1.j_2.a(composer.K(), cHash6a)) {
                B.m_2.l(cHash6a, composer, cHash6a, setCEH6a);
            }
            G.d_2.Q(o0.i_2.d(), composer, settMod6a);

            // Start filter type: 1 = activity on any recorded source, 2 = a specific filter
            G.c0_2 configChannelState = this.configState;
            GatilhoConfig starCfg = TriggerUi.currentConfig(configChannelState);
            // Start tipo 1 marks the activity radio as selected.
            boolean startCurrent = starCfg.getStart().tipo == 1;
            composer.U(-88044464);
            LoggerViewModel vm2 = this.viewModel;
            // The SettingsActionRunner in the slot is reused on later passes; a new one is built
            // and stored through composer.e0 only when composer.h(vm2) returns true or the slot
            // still holds G.l_2.a. Later callbacks follow the same pattern with their own keys.
            boolean kC7 = composer.h(vm2);
            Object startRemC7 = composer.K();
            G.W_2 emptySlot = G.l_2.a;
            if (kC7 || startRemC7 == emptySlot) {
                startRemC7 = new SettingsActionRunner(vm2, 5);
                composer.e0(startRemC7);
            }
            F1.a_2 startLambda5 = (F1.a_2) startRemC7;
            composer.s();
            D.H_2.a(startCurrent, startLambda5, TriggerComposables.startActivityLabel,
                    null, false, null, null, null, null, composer, 384, 4088);

            // The two start radios test tipo 1 and tipo 2 separately, so any other tipo leaves
            // both unselected.
            boolean startIsFilter = TriggerUi.currentConfig(configChannelState).getStart().getTipo() == 2;
            composer.U(-88038036);
            // Keyed on configChannelState through composer.f, not on vm2, and pickerState is not
            // part of the key, so a new filterPickerState holder alone does not rebuild the
            // FlagSetter.
            boolean kC7b = composer.f(configChannelState);
            Object configChannelRemVal = composer.K();
            G.c0_2 pickerState = this.filterPickerState;
            if (kC7b || configChannelRemVal == emptySlot) {
                // FlagSetter gets 0 here and 1 for the stop-filter radio.
                configChannelRemVal = new FlagSetter(configChannelState, pickerState, 0);
                composer.e0(configChannelRemVal);
            }
            F1.a_2 someLambda = (F1.a_2) configChannelRemVal;
            composer.s();
            D.H_2.a(startIsFilter, someLambda, TriggerComposables.startFilterLabel,
                    null, false, null, null, null, null, composer, 384, 4088);
            composer.r();

            // Only start tipo 1 shows the silence chips; every other tipo, 0 included, takes the
            // else branch with the filter description and its two buttons.
            if (TriggerUi.currentConfig(configChannelState).getStart().getTipo() == 1) {
                composer.U(1674831659);
                long fs12c = a.a_2.B(12);
                long cSilver2 = AppColors.getColorSilver();
                D.q1_2.b("Atividade em qualquer fonte que vai para a gravação, depois de um silêncio de:", androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, h6, 0.0F, 0.0F, 13), cSilver2, fs12c, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                S.p_2 modNone3b = g0.c_2.O(modNone2b, g0.c_2.h0(composer));
                r.g_2 vArr6 = r.j_2.g(h6);
                S.g_2 hAl6 = S.b_2.m;
                app.render.N_2 colPol6b = app.render.M_2.a(vArr6, hAl6, composer, 6);
                int cHash6b = G.d_2.D(composer);
                G.n0_2 curLoc6b = composer.x();
                S.p_2 settMod6b = S.a_2.c(composer, modNone3b);
                o0.n_2 layNodeF6b = o0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(layNodeF6b);
                } else composer.h0();
                G.d_2.Q(o0.i_2.c(), composer, colPol6b);
                G.d_2.Q(o0.i_2.e(), composer, curLoc6b);
                o0.h_2 setCEH6b = o0.i_2.b();
                if (composer.A() || !G1.j_2.a(composer.K(), cHash6b)) {
                    B.m_2.l(cHash6b, composer, cHash6b, setCEH6b);
                }
                G.d_2.Q(o0.i_2.d(), composer, settMod6b);
                composer.U(-88022271);
                // Values are milliseconds compared with the start condition's silencioMs: chip "10
                // s" holds 10000, and a stored value not in this list leaves no chip selected.
                List<s1.g_2> durOptions = (List<s1.g_2>) t1.l_2.l(new s1.g_2[]{
                        g0.c_2.o0(0L, "nenhum"),
                        g0.c_2.o0(2000L, "2 s"),
                        g0.c_2.o0(10000L, "10 s"),
                        g0.c_2.o0(60000L, "1 min")});
                for (s1.g_2 lc2 : durOptions) {
                    long durOpt = ((Number) lc2.d).longValue();
                    String durLabel = (String) lc2.e;
                    boolean durSelected = TriggerUi.currentConfig(configChannelState).getStart().silencioMs == durOpt;
                    composer.U(-88017418);
                    // The bitwise | runs both composer calls on every pass; because durOpt is part
                    // of the key, each chip keeps its own DraftUpdater.
                    boolean kD8 = composer.h(vm2) | composer.e(durOpt);
                    Object durRemD = composer.K();
                    if (kD8 || durRemD == emptySlot) {
                        durRemD = new DraftUpdater(vm2, durOpt, 0);
                        composer.e0(durRemD);
                    }
                    F1.a_2 durLambda2 = (F1.a_2) durRemD;
                    composer.s();
                    D.H_2.a(durSelected, durLambda2,
                            O.f_2.b(-1678573879, new TextLambda(durLabel, 1), composer),
                            null, false, null, null, null, null, composer, 384, 4088);
                }
                // Closes, in order, the chip group opened before the loop, the chip row and the
                // tipo-1 branch group.
                composer.s();
            composer.r();
            composer.s();
            } else {
                composer.U(1675445862);
                long fs12d = a.a_2.B(12);
                // The description is drawn with colour 0L and TriggerUi.filterFontWeight, unlike
                // the silver labels around it.
                String chanDesc2 = ComposeHelpers.describeFilter(TriggerUi.currentConfig(configChannelState).getStart(), canais);
                C0.o_2 filterWeight = TriggerUi.filterFontWeight;
                D.q1_2.b(chanDesc2, androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 6, 0.0F, 0.0F, 13), 0L, fs12d, null, filterWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1575984, 0, 130996);
                r.g_2 vArr6c = r.j_2.g(h6);
                S.p_2 modGrav = androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 4, 0.0F, 0.0F, 13);
                S.g_2 hAlRight = S.b_2.m;
                app.render.N_2 colPol6c = app.render.M_2.a(vArr6c, hAlRight, composer, 6);
                int cHash6c = G.d_2.D(composer);
                G.n0_2 curLoc6c = composer.x();
                S.p_2 settMod6c = S.a_2.c(composer, modGrav);
                o0.n_2 layNodeF6c = o0.i_2.a();
                composer.Y();
                if (composer.A()) {
                    composer.l(layNodeF6c);
                } else composer.h0();
                G.d_2.Q(o0.i_2.c(), composer, colPol6c);
                G.d_2.Q(o0.i_2.e(), composer, curLoc6c);
                o0.h_2 setCEH6c = o0.i_2.b();
                if (composer.A() || !G1.j_2.a(composer.K(), cHash6c)) {
                    B.m_2.l(cHash6c, composer, cHash6c, setCEH6c);
                }
                G.d_2.Q(o0.i_2.d(), composer, settMod6c);

                O.a_2 startFilterButton = TriggerComposables.startFilterButtonLabel;
                D.G0_2.d(onStartFilterAction, null, false, null, null, null, null, startFilterButton, composer, 805306368, 510);
                composer.U(-87999968);
                Object startVar8 = composer.K();
                // No key check: the StateSetter is built once for the slot with the pickerState of
                // that first pass and 9, and later passes reuse it even if filterPickerState is a
                // different holder.
                if (startVar8 == emptySlot) {
                    startVar8 = new StateSetter(pickerState, 9);
                    composer.e0(startVar8);
                }
                F1.a_2 startCb8 = (F1.a_2) startVar8;
                composer.s();
                O.a_2 startParams8 = TriggerComposables.startFilterSecondButtonLabel;
                D.G0_2.d(startCb8, null, false, null, null, null, null, startParams8, composer, 805306374, 510);
            // Closes the button column and then the else-branch group.
            composer.r();
            composer.s();
            }

            // Row: spacer + "Parar quando" section
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modNone2b, h10));
            long fsStopLabel = a.a_2.B(12);
            D.q1_2.b("Parar quando", null, AppColors.getColorSilver(), fsStopLabel, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            S.p_2 stopCol2 = g0.c_2.O(modNone2b, g0.c_2.h0(composer));
            r.g_2 vArrStop = r.j_2.g(h6);
            S.g_2 hAlStop = S.b_2.m;
            app.render.N_2 colPolStop = app.render.M_2.a(vArrStop, hAlStop, composer, 6);
            int cHashStop = G.d_2.D(composer);
            G.n0_2 curLocStop = composer.x();
            S.p_2 settMod6aStop = S.a_2.c(composer, stopCol2);
            o0.j_2.c.getClass();
            o0.n_2 layNodeFStop = o0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(layNodeFStop);
            } else composer.h0();
            G.d_2.Q(o0.i_2.c(), composer, colPolStop);
            G.d_2.Q(o0.i_2.e(), composer, curLocStop);
            o0.h_2 setCEHStop = o0.i_2.b();
            if (composer.A() || !G1.j_2.a(composer.K(), cHashStop)) {
                B.m_2.l(cHashStop, composer, cHashStop, setCEHStop);
            }
            G.d_2.Q(o0.i_2.d(), composer, settMod6aStop);

            GatilhoConfig stopCfg = TriggerUi.currentConfig(configChannelState);
            // Stop tipo 0 selects the no-stop radio and tipo 2 the filter radio; tipo 1 selects
            // neither and shows no description.
            boolean stopCurrent = stopCfg.getStop().tipo == 0;
            composer.U(-87987776);
            LoggerViewModel stopVm5b = this.viewModel;
            boolean kC5b = composer.h(stopVm5b);
            Object stopRemB5b = composer.K();
            if (kC5b || stopRemB5b == emptySlot) {
                // Same runner class as the start activity radio, built with 6 instead of 5.
                stopRemB5b = new SettingsActionRunner(stopVm5b, 6);
                composer.e0(stopRemB5b);
            }
            F1.a_2 stopLambda5b = (F1.a_2) stopRemB5b;
            composer.s();
            D.H_2.a(stopCurrent, stopLambda5b, TriggerComposables.stopNoneLabel,
                    null, false, null, null, null, null, composer, 384, 4088);

            boolean stopIsFilter = TriggerUi.currentConfig(configChannelState).getStop().getTipo() == 2;
            composer.U(-87982868);
            boolean kYb = composer.f(configChannelState);
            Object soundRemY = composer.K();
            if (kYb || soundRemY == emptySlot) {
                soundRemY = new FlagSetter(configChannelState, pickerState, 1);
                composer.e0(soundRemY);
            }
            F1.a_2 someLambdaY = (F1.a_2) soundRemY;
            composer.s();
            D.H_2.a(stopIsFilter, someLambdaY, TriggerComposables.stopFilterLabel,
                    null, false, null, null, null, null, composer, 384, 4088);
            composer.r();
            // This group is opened before the tipo 2 check and closed after it, keeping U and s
            // paired whether or not the description and button are drawn.
            composer.U(-638656389);
            if (TriggerUi.currentConfig(configChannelState).getStop().getTipo() == 2) {
                String sitSom2b = ComposeHelpers.describeFilter(TriggerUi.currentConfig(configChannelState).getStop(), canais);
                C0.o_2 stopFilterWeight = TriggerUi.filterFontWeight;
                D.q1_2.b(sitSom2b, androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 6, 0.0F, 0.0F, 13), 0L, a.a_2.B(12), null, stopFilterWeight, 0L, 0L, 0, false, 0, 0, null, composer, 1575984, 0, 130996);
                composer.U(-638649982);
                Object soundCtxVar = composer.K();
                if (soundCtxVar == emptySlot) {
                    // Built once per slot like the start-filter button, here with 10.
                    soundCtxVar = new StateSetter(pickerState, 10);
                    composer.e0(soundCtxVar);
                }
                F1.a_2 soundCtxLambda = (F1.a_2) soundCtxVar;
                composer.s();
                O.a_2 stopFilterButton = TriggerComposables.stopFilterButtonLabel;
                D.G0_2.d(soundCtxLambda, androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 4, 0.0F, 0.0F, 13), false, null, null, null, null, stopFilterButton, composer, 805306422, 508);
            }
            composer.s();

            // Row: "Ou depois de um silêncio de:"
            long fsAfterSilence = a.a_2.B(12);
            long cSilverSilence = AppColors.getColorSilver();
            D.q1_2.b("Ou depois de um silêncio de:", androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 8, 0.0F, 0.0F, 13), cSilverSilence, fsAfterSilence, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            S.p_2 stopCol3b = g0.c_2.O(modNone2b, g0.c_2.h0(composer));
            r.g_2 vArrStopFilter = r.j_2.g(h6);
            S.g_2 hAlRightFilter = S.b_2.m;
            app.render.N_2 colPolStopFilter = app.render.M_2.a(vArrStopFilter, hAlRightFilter, composer, 6);
            int cHashStopFilter = G.d_2.D(composer);
            G.n0_2 curLocStopFilter = composer.x();
            S.p_2 settModStopFilter = S.a_2.c(composer, stopCol3b);
            o0.n_2 layNodeFStopFilter = o0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(layNodeFStopFilter);
            } else composer.h0();
            G.d_2.Q(o0.i_2.c(), composer, colPolStopFilter);
            G.d_2.Q(o0.i_2.e(), composer, curLocStopFilter);
            o0.h_2 setCEHStopFilter = o0.i_2.b();
            if (composer.A() || !G1.j_2.a(composer.K(), cHashStopFilter)) {
                B.m_2.l(cHashStopFilter, composer, cHashStopFilter, setCEHStopFilter);
            }
            G.d_2.Q(o0.i_2.d(), composer, settModStopFilter);
            composer.U(-87959934);
            // Values are whole seconds compared with pararSilencioS, the same unit the summary
            // prints with " s": chip "5 min" stores 300, so the summary reads "300 s de silêncio;
            // ", and 0 removes that part.
            List<s1.g_2> ltsSil2 = (List<s1.g_2>) t1.l_2.l(new s1.g_2[]{g0.c_2.o0(0, "nunca"), g0.c_2.o0(10, "10 s"), g0.c_2.o0(30, "30 s"), g0.c_2.o0(60, "1 min"), g0.c_2.o0(300, "5 min")});
            for (s1.g_2 nc5b : ltsSil2) {
                int silOptV = ((Number) nc5b.d).intValue();
                String silOptLbl = (String) nc5b.e;
                boolean silActive = TriggerUi.currentConfig(configChannelState).pararSilencioS == silOptV;
                composer.U(-87955232);
                boolean kW5b = composer.h(vm2) | composer.d(silOptV);
                Object silChipVar = composer.K();
                if (kW5b || silChipVar == emptySlot) {
                    // ScreenAction gets 1 here and 0 for the pre-trigger buffer chips; the key
                    // also includes silOptV so each chip keeps its own instance.
                    silChipVar = new ScreenAction(vm2, silOptV, 1);
                    composer.e0(silChipVar);
                }
                F1.a_2 silChipLambda5b = (F1.a_2) silChipVar;
                composer.s();
                D.H_2.a(silActive, silChipLambda5b,
                        O.f_2.b(-1678573879, new TextLambda(silOptLbl, 2), composer),
                        null, false, null, null, null, null, composer, 384, 4088);
            }
            composer.s();
            composer.r();

            // Row: "Ou depois de:" (max duration)
            long fsAfterMax = a.a_2.B(12);
            long cSilverMax = AppColors.getColorSilver();
            D.q1_2.b("Ou depois de:", androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 8, 0.0F, 0.0F, 13), cSilverMax, fsAfterMax, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            S.p_2 stopCol4b = g0.c_2.O(modNone2b, g0.c_2.h0(composer));
            r.g_2 vArrMaxDur = r.j_2.g(h6);
            S.g_2 hAlRightDur = S.b_2.m;
            app.render.N_2 colPolMaxDur = app.render.M_2.a(vArrMaxDur, hAlRightDur, composer, 6);
            int cHashMaxDur = G.d_2.D(composer);
            G.n0_2 curLocMaxDur = composer.x();
            S.p_2 settModMaxDur = S.a_2.c(composer, stopCol4b);
            o0.j_2.c.getClass();
            o0.n_2 layNodeFMaxDur = o0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(layNodeFMaxDur);
            } else composer.h0();
            G.d_2.Q(o0.i_2.c(), composer, colPolMaxDur);
            G.d_2.Q(o0.i_2.e(), composer, curLocMaxDur);
            o0.h_2 setCEHMaxDur = o0.i_2.b();
            if (composer.A() || !G1.j_2.a(composer.K(), cHashMaxDur)) {
                B.m_2.l(cHashMaxDur, composer, cHashMaxDur, setCEHMaxDur);
            }
            G.d_2.Q(o0.i_2.d(), composer, settModMaxDur);
            composer.U(-87944148);
            // Seconds compared with maxS: "1 h" is 3600, and 0 leaves the maximum part out of the
            // summary.
            List<s1.g_2> ltsMaxDur = (List<s1.g_2>) t1.l_2.l(new s1.g_2[]{
                    g0.c_2.o0(0L, "sem limite"),
                    g0.c_2.o0(300L, "5 min"),
                    g0.c_2.o0(900L, "15 min"),
                    g0.c_2.o0(3600L, "1 h")});
            for (s1.g_2 nc6b : ltsMaxDur) {
                long maxDurV = ((Number) nc6b.d).longValue();
                String maxDurLbl = (String) nc6b.e;
                boolean maxDurActive = TriggerUi.currentConfig(configChannelState).maxS == maxDurV;
                composer.U(-87939818);
                boolean kMd = composer.h(vm2) | composer.e(maxDurV);
                Object maxDurChipVar = composer.K();
                if (kMd || maxDurChipVar == emptySlot) {
                    // DraftUpdater gets 1 here and 0 for the start silence chips.
                    maxDurChipVar = new DraftUpdater(vm2, maxDurV, 1);
                    composer.e0(maxDurChipVar);
                }
                F1.a_2 maxDurChipLambda = (F1.a_2) maxDurChipVar;
                composer.s();
                D.H_2.a(maxDurActive, maxDurChipLambda,
                        O.f_2.b(-1678573879, new TextLambda(maxDurLbl, 3), composer),
                        null, false, null, null, null, null, composer, 384, 4088);
            }
            composer.s();
            composer.r();

            // Row: "Guardar antes do disparo" (pre-trigger buffer)
            long fsBuffer = a.a_2.B(12);
            long cSilverBuf = AppColors.getColorSilver();
            D.q1_2.b("Guardar antes do disparo:", androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 8, 0.0F, 0.0F, 13), cSilverBuf, fsBuffer, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            S.p_2 stopCol5b = g0.c_2.O(modNone2b, g0.c_2.h0(composer));
            r.g_2 vArrBufferLat = r.j_2.g(h6);
            S.g_2 hAlRightBuf = S.b_2.m;
            app.render.N_2 colPolBufferLat = app.render.M_2.a(vArrBufferLat, hAlRightBuf, composer, 6);
            int cHashBufferLat = G.d_2.D(composer);
            G.n0_2 curLocBufferLat = composer.x();
            S.p_2 settModBuffer = S.a_2.c(composer, stopCol5b);
            o0.j_2.c.getClass();
            o0.n_2 layNodeFBuffer = o0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(layNodeFBuffer);
            } else composer.h0();
            G.d_2.Q(o0.i_2.c(), composer, colPolBufferLat);
            G.d_2.Q(o0.i_2.e(), composer, curLocBufferLat);
            o0.h_2 setCEHBuffer = o0.i_2.b();
            if (composer.A() || !G1.j_2.a(composer.K(), cHashBufferLat)) {
                B.m_2.l(cHashBufferLat, composer, cHashBufferLat, setCEHBuffer);
            }
            G.d_2.Q(o0.i_2.d(), composer, settModBuffer);
            composer.U(-87928668);
            // Milliseconds compared with preMs: "2 s" is 2000 and "nada" is 0.
            List<s1.g_2> ltsBuffer = (List<s1.g_2>) t1.l_2.l(new s1.g_2[]{g0.c_2.o0(0, "nada"), g0.c_2.o0(2000, "2 s"), g0.c_2.o0(5000, "5 s"), g0.c_2.o0(10000, "10 s")});
            for (s1.g_2 nc7b : ltsBuffer) {
                int bufV = ((Number) nc7b.d).intValue();
                String bufLbl = (String) nc7b.e;
                boolean bufActive = TriggerUi.currentConfig(configChannelState).preMs == bufV;
                composer.U(-87924617);
                boolean kT4b = composer.h(vm2) | composer.d(bufV);
                Object bufChipVar = composer.K();
                if (kT4b || bufChipVar == emptySlot) {
                    bufChipVar = new ScreenAction(vm2, bufV, 0);
                    composer.e0(bufChipVar);
                }
                F1.a_2 bufChipLambda = (F1.a_2) bufChipVar;
                composer.s();
                D.H_2.a(bufActive, bufChipLambda,
                        O.f_2.b(-1678573879, new TextLambda(bufLbl, 4), composer),
                        null, false, null, null, null, null, composer, 384, 4088);
            }
            composer.s();
            composer.r();

            // Row: "Esperar de novo depois de gravar" (re-arm toggle)
            S.g_2 rearmAl5b = S.b_2.n;
            S.p_2 rearmModBase = androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, 8, 0.0F, 0.0F, 13);
            app.render.N_2 rearmRow5b = app.render.M_2.a(r.j_2.a, rearmAl5b, composer, 48);
            int cHashRearm = G.d_2.D(composer);
            G.n0_2 locRearm = composer.x();
            S.p_2 settModRearm = S.a_2.c(composer, rearmModBase);
            o0.j_2.c.getClass();
            o0.n_2 layNodeFRearm = o0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(layNodeFRearm);
            } else composer.h0();
            G.d_2.Q(o0.i_2.c(), composer, rearmRow5b);
            G.d_2.Q(o0.i_2.e(), composer, locRearm);
            o0.h_2 setCEHRearm = o0.i_2.b();
            if (composer.A() || !G1.j_2.a(composer.K(), cHashRearm)) {
                B.m_2.l(cHashRearm, composer, cHashRearm, setCEHRearm);
            }
            G.d_2.Q(o0.i_2.d(), composer, settModRearm);
            long fsRearmLabel = a.a_2.B(14);
            D.q1_2.b("Esperar de novo depois de gravar", app.render.O_2.a(1.0F), 0L, fsRearmLabel, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131060);
            boolean rearmValue5b = TriggerUi.currentConfig(configChannelState).rearma;
            composer.U(-87913187);
            boolean kCh5b = composer.h(vm2);
            Object rearmSwitchVar = composer.K();
            if (kCh5b || rearmSwitchVar == emptySlot) {
                // StateMachine is cast to F1.c_2, a different callback type from the chips, and is
                // rebuilt only when composer.h(vm2) reports a change.
                rearmSwitchVar = new StateMachine(vm2, 4);
                composer.e0(rearmSwitchVar);
            }
            F1.c_2 rearmSwitchLambda = (F1.c_2) rearmSwitchVar;
            composer.s();
            // The switch shows rearma as read on this pass.
            androidx.compose.material3.a_2.a(rearmValue5b, rearmSwitchLambda, null, false, null, composer, 0, 124);
            composer.r();

            // Action buttons
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modNone2b, 8));
            r.g_2 btnRowArr5b = r.j_2.g(8);
            S.g_2 hAlBtnRow = S.b_2.m;
            app.render.N_2 btnRowPol5b = app.render.M_2.a(btnRowArr5b, hAlBtnRow, composer, 6);
            int cHashBtnRow = G.d_2.D(composer);
            G.n0_2 curLocBtnRow = composer.x();
            S.p_2 settModBtnRow2 = S.a_2.c(composer, modNone2b);
            o0.n_2 layNodeFBtnRow2 = o0.i_2.a();
            composer.Y();
            if (composer.A()) {
                composer.l(layNodeFBtnRow2);
            } else composer.h0();
            G.d_2.Q(o0.i_2.c(), composer, btnRowPol5b);
            G.d_2.Q(o0.i_2.e(), composer, curLocBtnRow);
            o0.h_2 setCEHBtnRow2 = o0.i_2.b();
            if (composer.A() || !G1.j_2.a(composer.K(), cHashBtnRow)) {
                B.m_2.l(cHashBtnRow, composer, cHashBtnRow, setCEHBtnRow2);
            }
            G.d_2.Q(o0.i_2.d(), composer, settModBtnRow2);

            composer.U(-87907044);
            boolean kMain5b = composer.h(vm2);
            Object mainActionVar = composer.K();
            if (kMain5b || mainActionVar == emptySlot) {
                // FocusActionRunner is built with 22 and vm2, and is cast through G1.h_2 to F1.a_2
                // for the button.
                mainActionVar = new FocusActionRunner(22, vm2);
                composer.e0(mainActionVar);
            }
            G1.h_2 mainActionRef = (G1.h_2) mainActionVar;
            composer.s();
            F1.a_2 mainAction = (F1.a_2) mainActionRef;
            boolean startEnabled = cardReady;
            // The main button is enabled only when cardReady is true and a trigger state exists;
            // its label comes from ButtonLabel, which receives triggerState.
            boolean hasTrigger = startEnabled && (GatilhoEstado) triggerState.getValue() != null;
            D.G0_2.b(
                    mainAction,
                    null, hasTrigger, null, null, null, null, null,
                    O.f_2.b(1006626622, new ButtonLabel(triggerState, 2), composer),
                    composer, 805306368, 506);

            // Second button only while the board is not disarmed
            composer.U(-87902247);
            // The second button needs a non-null state whose armado is not 0; group -87902247 is
            // opened even when it is hidden and closed after it.
            if ((GatilhoEstado) triggerState.getValue() != null) {
                GatilhoEstado gatilhoState2b = (GatilhoEstado) triggerState.getValue();
                if (gatilhoState2b == null || gatilhoState2b.armado != 0) {
                    composer.U(-87900161);
                    boolean kPst5b = composer.h(vm2);
                    Object pstLockVar = composer.K();
                    if (kPst5b || pstLockVar == emptySlot) {
                        // Same runner class as the main button, built with 23.
                        pstLockVar = new FocusActionRunner(23, vm2);
                        composer.e0(pstLockVar);
                    }
                    G1.h_2 pstLockRef = (G1.h_2) pstLockVar;
                    composer.s();
                    D.G0_2.d((F1.a_2) pstLockRef, null, false, null, null, null, null, TriggerComposables.secondActionLabel, composer, 805306368, 510);
                }
            }
            composer.s();

            composer.r();  // close btnRow

            // Hint text
            String sTxt;
            // Without a ready card the hint names the card requirement. With a ready card it
            // checks the channels: one ConfigCanal whose uso is ChannelMode.ARMAZENAR is enough,
            // and the loop stops at the first match. An empty list, or no channel in that mode,
            // gives the nothing-to-record hint. Any element that is not a ConfigCanal throws
            // ClassCastException.
            if (!cardReady) {
                sTxt = "Precisa de um cartão pronto na placa (FAT32, até 32 GB).";
            } else {
                List canaisLista = (List) channelConfigsState.getValue();
                boolean temStore2b = false;
                Iterator cIt2b = canaisLista.iterator();
                while (cIt2b.hasNext()) {
                    if (((ConfigCanal) cIt2b.next()).uso == ChannelMode.ARMAZENAR) { temStore2b = true; break; }
                }
                if (temStore2b) {
                    sTxt = "A placa guarda isto, grava no cartão com ou sem o celular e liga sozinha as fontes que ela olha. Vão para a gravação as fontes em \"Escutar e armazenar\".";
                } else {
                    sTxt = "Nenhuma fonte está em \"Escutar e armazenar\" (aba Canais): não há o que gravar.";
                }
            }

            long fsHint = a.a_2.B(12);
            long cLightGray5b = AppColors.getColorSilver();
            // The hint is the last element drawn in the panel and uses the same 6 dp top spacing
            // as the start description.
            D.q1_2.b(sTxt, androidx.compose.foundation.layout.b_2.k(modNone2b, 0.0F, h6, 0.0F, 0.0F, 13), cLightGray5b, fsHint, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
        }
        return s1.n_2.a;
    }
}
