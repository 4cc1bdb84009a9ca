/*
 * Composes the export panel body: an intro text whose ending depends on the part count, the
 * recording toggles, then up to four labelled button groups for CAN formats, K-line CSV, Ethernet
 * pcap and marked events. The part count comes from the pending export when one is set, otherwise
 * from the session, otherwise 1. Each group is shown only when its count or flag allows it, and
 * every click handler is kept as the composer's remembered value, rebuilt only when the
 * dispatcher, view model or format it captures changes. Clicks reach NamedActionDispatcher through
 * MultiStepTask for CAN and ExportFileAction for the other groups.
 */
package app.recording;

import app.canlog.AnalysisSession;
import app.canlog.ExportFormat;
import net.Helpers;
import app.recordings.MultiStepTask;

// Painel de exportação: texto explicativo, opções de gravação e um bloco de botões por tipo de dado (CAN, K-line, Ethernet, eventos).
public final class ExportOptionsPanel implements F1.e_2 {
    public final AnalysisSession $session;
    public final NamedActionDispatcher $actions;
    public final G.c0_2 $canProgress$delegate;
    public final boolean $canAvailable;
    public final int $eventCount;
    public final s1.l_2 $stats;
    public final LoggerViewModel $viewModel;

    public ExportOptionsPanel(AnalysisSession analysisSession, LoggerViewModel loggerViewModel, boolean z, s1.l_2 stats, NamedActionDispatcher callback2, int i, G.c0_2 progressState) {
        this.$session = analysisSession;
        this.$viewModel = loggerViewModel;
        this.$canAvailable = z;
        this.$stats = stats;
        this.$actions = callback2;
        this.$eventCount = i;
        this.$canProgress$delegate = progressState;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // Flag bits under mask 3 equal to 2 with B() true mean P() is called and the whole body is
        // skipped; any other flags redraw it.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            G.X0_2 progressState = this.$canProgress$delegate;
            // The part count starts at 1 and is overridden first by a pending export, then by the
            // session; e.g. no pending export and a session with partCount 3 gives 3, and neither
            // gives 1.
            int i = 1;
            if (((PendingExport) progressState.getValue()) != null) {
                PendingExport value = (PendingExport) progressState.getValue();
                G1.j_2.b(value);
                i = value.partCount;
            } else {
                AnalysisSession analysisSession = this.$session;
                if (analysisSession != null) {
                    i = analysisSession.partCount;
                }
            }
            // With more than one part the sentence gets a tail from joinAround saying the parts
            // come out together; with 1 part it simply ends with a period.
            D.q1_2.b("Escolha o que fazer com o arquivo e o formato. Os tempos contam a partir do primeiro quadro" + (i > 1 ? Helpers.joinAround(i, ", e as ", " partes saem juntas.") : "."), null, RecordingColors.subtle, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            S.m_2 modifier = S.m_2.a;
            // One 8-unit gap is shared by the spacers between groups and by the arrangement of the
            // CAN button row.
            float spacing = 8;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
            LoggerViewModel loggerViewModel = this.$viewModel;
            // The recording options sit between the intro text and the export groups, with a
            // spacer on each side.
            LoggerScreensKt.recordingToggles(loggerViewModel, composer, 0);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
            // Each U(...) call opens a group that a later p(false) closes, here at the end of the
            // CAN section; the calls must stay paired even when a conditional section draws
            // nothing, or later groups shift.
            composer.U(1552030103);
            G.W_2 empty = G.l_2.a;
            s1.l_2 stats = this.$stats;
            NamedActionDispatcher actions = this.$actions;
            // CAN buttons are shown when $canAvailable is false or stats.d is positive; they are
            // hidden only when $canAvailable is true and stats.d is zero or less.
            if (!this.$canAvailable || ((Number) stats.d).longValue() > 0L) {
                D.q1_2.b("CAN", null, RecordingColors.subtle, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                r.b_2 arrangement = r.j_2.a;
                // The row is built by hand: a measure policy with 8-unit spacing and top
                // alignment, then Y() starts the node, which is created with nodeFactory when O_3
                // is true and reused through h0() otherwise.
                app.render.N_2 rowPolicy = app.render.M_2.a(new r.g_2(spacing), S.b_2.m, composer, 6);
                int keyHash = composer.P;
                G.n0_2 localMap = composer.m();
                S.p_2 materialized = S.a_2.c(composer, modifier);
                o0.j_2.c.getClass();
                o0.n_2 nodeFactory = o0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                // Policy, local map and materialized modifier are written into the node through Q
                // with the o0.i_2 setters; the key hash is applied only when O_3 is true or the
                // stored value differs from composer.P.
                G.d_2.Q(o0.i_2.e, composer, rowPolicy);
                G.d_2.Q(o0.i_2.d, composer, localMap);
                o0.h_2 setKeyHash = o0.i_2.f;
                if (composer.O_3 || !G1.j_2.a(composer.K(), keyHash)) {
                    Helpers.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                G.d_2.Q(o0.i_2.c, composer, materialized);
                composer.U(-2038401987);
                // One button is emitted per ExportFormat entry, in iterator order, each inside its
                // own group with its own remembered MultiStepTask.
                z1.a_2 formats = ExportFormat.ENTRIES;
                formats.getClass();
                G1.a_2 iterator = new G1.a_2(1, formats);
                while (iterator.hasNext()) {
                    ExportFormat format = (ExportFormat) iterator.next();
                    composer.U(-2038399491);
                    // Using | instead of || makes f and h run for all three values on every pass
                    // rather than stopping at the first true.
                    boolean changed = composer.f(actions) | composer.f(format) | composer.h(loggerViewModel);
                    Object rememberedValue = composer.K();
                    // A new MultiStepTask with code 6 is created and stored with e0 only when an
                    // input changed or nothing is stored yet (the G.l_2.a marker); otherwise the
                    // stored task is reused.
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new MultiStepTask(actions, format, loggerViewModel, 6);
                        composer.e0(rememberedValue);
                    }
                    F1.a_2 onClick = (F1.a_2) rememberedValue;
                    composer.p(false);
                    // The label is FormatButtonLabel variant 1 for this format, wrapped by O.f_2.b
                    // under a fixed key.
                    D.G0_2.d(onClick, null, false, null, null, null, null, O.f_2.b(-756588680, new FormatButtonLabel(1, format), composer), composer, 805306368, 510);
                }
                composer.p(false);
                // p(false) closes the loop group and p(true) ends the row node opened by Y().
                composer.p(true);
            }
            composer.p(false);
            composer.U(1552044751);
            // The K-line group is shown only when stats.e is positive; its button uses
            // ExportFileAction variant 0 and the ExportButtons CSV label.
            if (((Number) stats.e).longValue() > 0L) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
                D.q1_2.b("K-line", null, RecordingColors.subtle, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.U(1552050764);
                boolean changed2 = composer.f(actions) | composer.h(loggerViewModel);
                Object rememberedValue2 = composer.K();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ExportFileAction(actions, loggerViewModel, 0);
                    composer.e0(rememberedValue2);
                }
                F1.a_2 onClick2 = (F1.a_2) rememberedValue2;
                composer.p(false);
                D.G0_2.d(onClick2, null, false, null, null, null, null, O.f_2.b(557103975, new ExportButtons(stats, 0), composer), composer, 805306368, 510);
            }
            composer.p(false);
            composer.U(1552056196);
            // The Ethernet group is shown only when stats.f is positive, with ExportFileAction
            // variant 1 and the ExportButtons pcap label.
            if (((Number) stats.f).longValue() > 0L) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
                D.q1_2.b("Ethernet", null, RecordingColors.subtle, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.U(1552062222);
                boolean changed3 = composer.f(actions) | composer.h(loggerViewModel);
                Object rememberedValue3 = composer.K();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new ExportFileAction(actions, loggerViewModel, 1);
                    composer.e0(rememberedValue3);
                }
                F1.a_2 onClick3 = (F1.a_2) rememberedValue3;
                composer.p(false);
                D.G0_2.d(onClick3, null, false, null, null, null, null, O.f_2.b(-1483571130, new ExportButtons(stats, 1), composer), composer, 805306368, 510);
            }
            composer.p(false);
            int i4 = this.$eventCount;
            // The marked-events group is shown only for a positive event count, with
            // ExportFileAction variant 2 and an EventCsvButton showing the same count.
            if (i4 > 0) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, spacing));
                D.q1_2.b("Eventos marcados", null, RecordingColors.subtle, a.a_2.B(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                composer.U(1552074366);
                boolean changed4 = composer.f(actions) | composer.h(loggerViewModel);
                Object rememberedValue4 = composer.K();
                if (changed4 || rememberedValue4 == empty) {
                    rememberedValue4 = new ExportFileAction(actions, loggerViewModel, 2);
                    composer.e0(rememberedValue4);
                }
                F1.a_2 onClick4 = (F1.a_2) rememberedValue4;
                composer.p(false);
                D.G0_2.d(onClick4, null, false, null, null, null, null, O.f_2.b(770721061, new EventCsvButton(i4), composer), composer, 805306368, 510);
            }
        }
        return s1.n_2.a;
    }
}
