/*
 * Draws the recording panel each time the composer runs it, and skips all work when the composer
 * reports nothing to redo. From the board, the per-channel usage list and the state holders it
 * builds several pieces: a storage-destination picker for boards with a card, and a line naming
 * the channels that will be recorded. It shows error and connection-drop warnings, a status
 * sentence and counters for the session, the phone copy and the board card. It ends with a button
 * row whose buttons depend on whether a recording is running or a part was saved.
 */
package app.recording;

import androidx.compose.foundation.layout.FillElement;

import app.canlog.AnalysisSession;
import app.device.model.BoardInfo;
import app.device.model.CanalInfo;
import app.device.model.CartaoEstado;
import app.focus.FocusActionRunner;
import app.recordings.DeferredAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RecordingScreen implements F1.e_2 {
    public final BoardInfo $board;
    public final boolean $isRecording;
    public final AnalysisSession $parts;
    public final boolean $memoryFull;
    public final boolean $partSaved;
    public final boolean $uploading;
    /**
     * Holds a List of ConfigCanal entries, looked up by each board channel's index when the stored
     * channels are collected.
     */
    public final G.c0_2 $selectedChannels;
    public final LoggerViewModel viewModel;
    public final G.c0_2 $selectedMode;
    public final G.c0_2 $errorMessage;
    public final G.c0_2 $dropCount;
    public final G.c0_2 $phoneSummary;
    public final G.c0_2 $boardState;
    public final boolean $hasBoard;
    public final boolean $hasCard;
    /**
     * onSave and onStop go only to the stop-button label. onClear goes only to the record and
     * record-again toggles.
     */
    public final G.c0_2 $onSave;
    public final G.c0_2 $onStop;
    public final G.c0_2 $onClear;

    public RecordingScreen(BoardInfo board, boolean isRecording, AnalysisSession parts, boolean memoryFull, boolean partSaved, boolean uploading, G.c0_2 selectedChannels, LoggerViewModel viewModel, G.c0_2 selectedMode, G.c0_2 errorMessage, G.c0_2 dropCount, G.c0_2 phoneSummary, G.c0_2 boardState, boolean hasBoard, boolean hasCard, G.c0_2 onSave, G.c0_2 onStop, G.c0_2 onClear) {
        this.$board = board;
        this.$isRecording = isRecording;
        this.$parts = parts;
        this.$memoryFull = memoryFull;
        this.$partSaved = partSaved;
        this.$uploading = uploading;
        this.$selectedChannels = selectedChannels;
        this.viewModel = viewModel;
        this.$selectedMode = selectedMode;
        this.$errorMessage = errorMessage;
        this.$dropCount = dropCount;
        this.$phoneSummary = phoneSummary;
        this.$boardState = boardState;
        this.$hasBoard = hasBoard;
        this.$hasCard = hasCard;
        this.$onSave = onSave;
        this.$onStop = onStop;
        this.$onClear = onClear;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // Low bits equal to 2 together with composer.B() send the whole body to composer.P(). Any
        // other flag value draws everything again.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            BoardInfo board = this.$board;
            Collection coveredChannels;
            if (board != null) {
                // Names of the board channels whose usage is set to store
                N1.k_2 indexedChannels = t1.k_2.Q(board.channels);
                ArrayList storedChannels = new ArrayList<>();
                Iterator iterator = indexedChannels.iterator();
                while (true) {
                    N1.l_2 indexedIterator = (N1.l_2) iterator;
                    if (!indexedIterator.e.hasNext()) {
                        break;
                    }
                    Object element = indexedIterator.next();
                    t1.v_2 indexed = (t1.v_2) element;
                    List usages = (List) this.$selectedChannels.getValue();
                    // A null lookup result is left out, as is any channel whose usage is not
                    // ARMAZENAR.
                    ConfigCanal capture = (ConfigCanal) t1.k_2.y(indexed.a, usages);
                    if (capture != null && capture.uso == ChannelMode.ARMAZENAR) {
                        storedChannels.add(element);
                    }
                }
                // Names are then copied from each kept indexed pair's value, so the list keeps
                // board channel order. Example: a board with three channels where channels 0 and 2
                // are set to store gives the names of channels 0 and 2, in that order.
                ArrayList arrayList = new ArrayList<>(t1.m_2.p(storedChannels));
                coveredChannels = arrayList;
                int size = storedChannels.size();
                int i = 0;
                while (i < size) {
                    Object stored = storedChannels.get(i);
                    i++;
                    arrayList.add(((CanalInfo) ((t1.v_2) stored).b).nome);
                }
            } else {
                // With no board the list is t1.s_2.d. The channel line later is skipped anyway,
                // because it also needs a board.
                coveredChannels = t1.s_2.d;
            }
            // Each optional block below is wrapped in a U(key) call and a matching p(false). A
            // block added or removed must keep that pairing.
            composer.U(1551777651);
            S.g_2 alignment = S.b_2.m;
            G.W_2 empty = G.l_2.a;
            S.m_2 modifier = S.m_2.a;
            LoggerViewModel viewModel = this.viewModel;
            boolean isRecording = this.$isRecording;
            // Storage mode choice, only for boards that can record to their card
            if (board != null && board.hasCard()) {
                long headerSize = a.a_2.B(12);
                D.q1_2.b("Onde guardar", null, AppColors.colorSilver, headerSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                S.p_2 scrollModifier = g0.c_2.O(modifier, g0.c_2.h0(composer));
                r.b_2 arrangement = r.j_2.a;
                // Node setup follows a fixed order: O_3 decides between l(nodeFactory) and h0(),
                // then the measure policy, the local map, the key and the modifier are applied.
                // The row below repeats this order.
                app.render.N_2 measurePolicy = app.render.M_2.a(new r.g_2(6), alignment, composer, 6);
                int compositeKey = composer.P;
                G.n0_2 localMap = composer.m();
                S.p_2 materialized = S.a_2.c(composer, scrollModifier);
                o0.n_2 nodeFactory = o0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                G.d_2.Q(o0.i_2.e, composer, measurePolicy);
                G.d_2.Q(o0.i_2.d, composer, localMap);
                o0.h_2 keySetter = o0.i_2.f;
                // The key setter runs only when O_3 is set or the value stored in the composer
                // differs from compositeKey, so an unchanged key is not written again.
                if (composer.O_3 || !G1.j_2.a(composer.K(), compositeKey)) {
                    B.m_2.l(compositeKey, composer, compositeKey, keySetter);
                }
                G.d_2.Q(o0.i_2.c, composer, materialized);
                composer.U(-2038653611);
                Iterator modes = Destination.ENTRIES.iterator();
                G.X0_2 selectedMode;
                while (true) {
                    boolean hasNext = modes.hasNext();
                    // selectedMode is assigned before the break, so it holds a value after the
                    // loop even if Destination.ENTRIES is empty.
                    selectedMode = this.$selectedMode;
                    if (!hasNext) {
                        break;
                    }
                    Destination mode = (Destination) modes.next();
                    // Identity comparison is enough here, because the values are enum constants.
                    boolean selected = (Destination) selectedMode.getValue() == mode;
                    composer.U(-2038652049);
                    // The click action is rebuilt only when the view model or the mode reports a
                    // change, or when nothing is stored yet (the empty value). Otherwise the
                    // stored DeferredAction is reused across redraws.
                    boolean changed = composer.h(viewModel) | composer.f(mode);
                    Object onClick = composer.K();
                    if (changed || onClick == empty) {
                        onClick = new DeferredAction(viewModel, 14, mode);
                        composer.e0(onClick);
                    }
                    composer.p(false);
                    // The fifth argument is !isRecording, so every destination button is passed
                    // false while a recording runs.
                    D.H_2.a(selected, (F1.a_2) onClick, O.f_2.b(2016687818, new AssistantLambda(7, mode), composer), null, !isRecording, null, null, null, null, composer, 384, 4072);
                }
                composer.p(false);
                composer.p(true);
                String description;
                // The description text follows the Destination declaration order: 0 phone only, 1
                // board card only, 2 both. Reordering the enum swaps the texts. Any other ordinal
                // throws P1.q_2.
                switch (((Destination) selectedMode.getValue()).ordinal()) {
                    case 0:
                        description = "A grava\u00e7\u00e3o fica no celular. Se o Wi-Fi n\u00e3o der conta, os quadros esperam na fila da placa; o que passar da fila \u00e9 perdido (e marcado).";
                        break;
                    case 1:
                        description = "A placa grava no cart\u00e3o por conta dela e continua se o Wi-Fi cair; o celular s\u00f3 mostra. O cart\u00e3o reduz a perda; ela \u00e9 sempre marcada.";
                        break;
                    case 2:
                        description = "O celular e o cart\u00e3o gravam ao mesmo tempo: o cart\u00e3o \u00e9 o seguro se o Wi-Fi falhar.";
                        break;
                    default:
                        throw new P1.q_2();
                }
                long descriptionSize = a.a_2.B(12);
                long silver = AppColors.colorSilver;
                D.q1_2.b(description, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 4, 0.0f, 8, 5), silver, descriptionSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            }
            composer.p(false);
            composer.U(1551812826);
            // The channel line needs at least one stored channel, a board, and more than one board
            // channel. A single-channel board never shows it.
            if (!coveredChannels.isEmpty() && board != null && board.channels.size() > 1) {
                // Names are joined with ", ". For example, stored names A and B give "Vão para a
                // gravação: A, B." followed by the tab hint.
                String str = "V\u00e3o para a grava\u00e7\u00e3o: " + t1.k_2.B(coveredChannels, ", ", null, null, null, 62) + ". (Em \"Escutar e armazenar\", na aba Canais.)";
                long channelsSize = a.a_2.B(12);
                long silver = AppColors.colorSilver;
                D.q1_2.b(str, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, 6, 7), silver, channelsSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            }
            composer.p(false);
            String errorMessage = (String) this.$errorMessage.getValue();
            composer.U(1551822654);
            // A null message draws nothing, and the other blocks keep their places.
            if (errorMessage != null) {
                long errorSize = a.a_2.B(12);
                long amber = AppColors.colorAmber;
                D.q1_2.b(errorMessage, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, 8, 7), amber, errorSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            }
            composer.p(false);
            composer.U(1551826575);
            // The warning appears only when count > 0. A count of 1 picks "vez", any other count
            // "vezes". Example: count 3 and durationMs 4500 give "3 vezes" and 4.5 s. %.1f follows
            // the default locale, so the separator may be a comma.
            if (((FallRecord) this.$dropCount.getValue()).count > 0) {
                String dropText = "A conex\u00e3o com a placa caiu " + ((FallRecord) this.$dropCount.getValue()).count + " " + (((FallRecord) this.$dropCount.getValue()).count == 1 ? "vez" : "vezes") + " durante esta grava\u00e7\u00e3o (" + String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(((FallRecord) this.$dropCount.getValue()).durationMs / 1000.0d)}, 1)) + " s sem dados no total); o tra\u00e7o do CAN marca onde.";
                long dropSize = a.a_2.B(12);
                long amber = AppColors.colorAmber;
                D.q1_2.b(dropText, androidx.compose.foundation.layout.b_2.k(modifier, 0.0f, 0.0f, 0.0f, 8, 7), amber, dropSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3120, 0, 131056);
            }
            composer.p(false);
            boolean memoryFull = this.$memoryFull;
            boolean partSaved = this.$partSaved;
            AnalysisSession parts = this.$parts;
            String status;
            // Order of checks when not recording: no session and memory not full gives the
            // nothing-recorded text. A session still saving a part gives the saving text.
            // partSaved gives the part-saved text with partCount. A session that stopped full
            // gives the memory-full text. Anything else gives the plain stopped text.
            if (isRecording) {
                status = "Gravando\u2026";
            } else {
                // Example: parts present with savingPart false, partSaved true and partCount 2
                // gives "...a parte 2 foi guardada no celular...".
                status = (parts == null && !memoryFull) ? "Nada gravado. A grava\u00e7\u00e3o guarda o que chega das fontes em \"Escutar e armazenar\"; o filtro de cada canal CAN (aba Canais) vale para ela tamb\u00e9m, a busca da Tabela n\u00e3o." : (parts == null || !parts.savingPart) ? partSaved ? "A mem\u00f3ria encheu e a parte " + String.valueOf(parts != null ? Integer.valueOf(parts.partCount) : null) + " foi guardada no celular. Toque em \"Gravar a pr\u00f3xima parte\" para continuar: o que passar entre uma parte e outra n\u00e3o \u00e9 gravado, e a exporta\u00e7\u00e3o junta todas." : (parts == null || !parts.stoppedFull) ? "Grava\u00e7\u00e3o parada." : "Parou: a mem\u00f3ria da grava\u00e7\u00e3o encheu." : "A mem\u00f3ria encheu: guardando a parte no celular\u2026";
            }
            long statusSize = a.a_2.B(13);
            // The colour is teal while recording, amber after a part was saved, and white
            // otherwise.
            D.q1_2.b(status, null, isRecording ? AppColors.colorTeal : partSaved ? AppColors.colorAmber : AppColors.colorWhite, statusSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            composer.U(1551870934);
            // Counters are shown only for an existing session whose memory is not full.
            if (parts != null && !memoryFull) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
                LoggerScreensKt.showLabelValueRow("Quadros", String.valueOf(parts.records), composer);
                LoggerScreensKt.showLabelValueRow("Dura\u00e7\u00e3o", String.format("%.1f s", Arrays.copyOf(new Object[]{Double.valueOf(parts.durationSeconds)}, 1)), composer);
                LoggerScreensKt.showLabelValueRow("Partes", String.valueOf(parts.partCount), composer);
                // Bytes are divided by 1048576 to give MB. For example, 5242880 bytes shows "5.0
                // MB".
                LoggerScreensKt.showLabelValueRow("Tamanho", String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(((double) parts.sizeBytes) / 1048576.0d)}, 1)), composer);
                LoggerScreensKt.showLabelValueRow("Perdidos na grava\u00e7\u00e3o", String.valueOf(parts.lost), composer);
            }
            composer.p(false);
            RecordingSummary phoneSummary = (RecordingSummary) this.$phoneSummary.getValue();
            composer.U(1551883690);
            // The phone block appears only when a summary exists. Its error line is added only
            // when the summary carries an error.
            if (phoneSummary != null) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
                Object[] objArr = new Object[1];
                long phoneHeaderSize = a.a_2.B(12);
                D.q1_2.b("No celular", null, AppColors.colorSilver, phoneHeaderSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
                LoggerScreensKt.showLabelValueRow("Registros", String.valueOf(phoneSummary.records), composer);
                LoggerScreensKt.showLabelValueRow("Partes", String.valueOf(phoneSummary.parts), composer);
                objArr[0] = Double.valueOf(((double) phoneSummary.bytes) / 1048576.0d);
                LoggerScreensKt.showLabelValueRow("Tamanho", String.format("%.1f MB", Arrays.copyOf(objArr, 1)), composer);
                LoggerScreensKt.showLabelValueRow("Perdidos", String.valueOf(phoneSummary.lost), composer);
                composer.U(1551895394);
                String error = phoneSummary.error;
                if (error != null) {
                    String problem = "Problema: " + error;
                    long problemSize = a.a_2.B(12);
                    D.q1_2.b(problem, null, AppColors.colorRed, problemSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                }
                composer.p(false);
            }
            composer.p(false);
            CartaoEstado cartaoEstado = (CartaoEstado) this.$boardState.getValue();
            // Card info is shown while the board records or when a last file exists
            CartaoEstado shownCard = null;
            // The card block is shown while the board records, or when a last file has a non-empty
            // name and more than zero bytes.
            if (cartaoEstado != null && (cartaoEstado.gravando || (cartaoEstado.nome.length() > 0 && cartaoEstado.bytes > 0))) {
                shownCard = cartaoEstado;
            }
            composer.U(1551901303);
            if (shownCard != null) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
                // The title depends on gravando: the current-card title while recording, the
                // last-file title otherwise.
                String cardTitle = shownCard.gravando ? "No cart\u00e3o da placa" : "\u00daltima no cart\u00e3o da placa";
                long cardHeaderSize = a.a_2.B(12);
                long silver = AppColors.colorSilver;
                Object[] objArr2 = new Object[1];
                D.q1_2.b(cardTitle, null, silver, cardHeaderSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                LoggerScreensKt.showLabelValueRow("Nome", shownCard.nome, composer);
                LoggerScreensKt.showLabelValueRow("Registros", String.valueOf(shownCard.registros), composer);
                objArr2[0] = Double.valueOf(((double) shownCard.bytes) / 1048576.0d);
                LoggerScreensKt.showLabelValueRow("Tamanho", String.format("%.1f MB", Arrays.copyOf(objArr2, 1)), composer);
                LoggerScreensKt.showLabelValueRow("Perdidos", String.valueOf(shownCard.perdidos), composer);
                // livreMb is appended as it is, with no number formatting.
                LoggerScreensKt.showLabelValueRow("Livre no cart\u00e3o", shownCard.livreMb + " MB", composer);
            }
            composer.p(false);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 10));
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            r.b_2 rowArrangement = r.j_2.a;
            // The same node setup as the destination row, here for the full-width button row.
            app.render.N_2 rowPolicy = app.render.M_2.a(new r.g_2(8), alignment, composer, 6);
            int rowKey = composer.P;
            G.n0_2 rowLocals = composer.m();
            S.p_2 rowModifier = S.a_2.c(composer, fillWidth);
            o0.n_2 rowFactory = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(rowFactory);
            } else {
                composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, rowPolicy);
            G.d_2.Q(o0.i_2.d, composer, rowLocals);
            o0.h_2 rowKeySetter = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), rowKey)) {
                B.m_2.l(rowKey, composer, rowKey, rowKeySetter);
            }
            G.d_2.Q(o0.i_2.c, composer, rowModifier);
            // Every main button gets the 1.0 value from app.render.O_2.a and the fixed height of
            // 56.
            S.p_2 weighted = app.render.O_2.a(1.0f);
            float buttonHeight = 56;
            S.p_2 mainButtonModifier = androidx.compose.foundation.layout.c_2.c(weighted, buttonHeight);
            long buttonTextSize = a.a_2.B(18);
            G.c0_2 onClear = this.$onClear;
            boolean uploading = this.$uploading;
            boolean hasBoard = this.$hasBoard;
            boolean hasCard = this.$hasCard;
            G.c0_2 clearState;
            // Three exclusive branches. While recording there is a red stop button bound to
            // paraGravacao. Without a saved part there is the record toggle. With a saved part
            // there are next-part and finish buttons bound to iniciaGravacao and terminaGravacao.
            if (isRecording) {
                composer.U(-2038508649);
                composer.U(-2038507638);
                boolean stopChanged = composer.h(viewModel);
                Object stopAction = composer.K();
                if (stopChanged || stopAction == empty) {
                    // The runner targets LoggerViewModel by method name and signature. Both
                    // strings must match the view model's stop method.
                    FocusActionRunner stopRunner = new FocusActionRunner(0, viewModel, LoggerViewModel.class, "paraGravacao", "paraGravacao()V", 0, 24);
                    composer.e0(stopRunner);
                    stopAction = stopRunner;
                }
                composer.p(false);
                F1.a_2 onStopClick = (F1.a_2) stopAction;
                app.render.I_2 buttonDefaults = D.r_2.a;
                // The stop label gets the text size and the onSave and onStop holders.
                D.G0_2.b(onStopClick, mainButtonModifier, false, null, D.r_2.a(AppColors.colorRed, AppColors.colorWhite, composer), null, null, null, O.f_2.b(1326773394, new StopButtonLabel(buttonTextSize, this.$onSave, this.$onStop), composer), composer, 805306368, 492);
                composer.p(false);
                clearState = onClear;
            } else if (!partSaved) {
                composer.U(1231519671);
                // Recording is allowed only when no part is being saved and no upload is running.
                // For example, an upload in progress disables it even with no session.
                boolean recordEnabled = (parts == null || !parts.savingPart) && !uploading;
                composer.U(-2038482464);
                boolean recordChanged = composer.g(hasBoard) | composer.g(hasCard) | composer.h(viewModel);
                Object recordAction = composer.K();
                if (recordChanged || recordAction == empty) {
                    // Kind 0 is the record toggle. The record-again button below uses kind 1 with
                    // the same inputs.
                    ToggleExportPrefAction recordToggle = new ToggleExportPrefAction(hasBoard, hasCard, viewModel, onClear, 0);
                    composer.e0(recordToggle);
                    recordAction = recordToggle;
                }
                clearState = onClear;
                composer.p(false);
                F1.a_2 onRecordClick = (F1.a_2) recordAction;
                O.a_2 recordLabel = O.f_2.b(-1202960407, new RecordButtonLabel(parts, memoryFull, buttonTextSize), composer);
                D.G0_2.b(onRecordClick, mainButtonModifier, recordEnabled, null, null, null, null, null, recordLabel, composer, 805306368, 504);
                composer.p(false);
            } else {
                composer.U(1231122964);
                composer.U(-2038495316);
                boolean startChanged = composer.h(viewModel);
                Object startAction = composer.K();
                if (startChanged || startAction == empty) {
                    FocusActionRunner startRunner = new FocusActionRunner(0, viewModel, LoggerViewModel.class, "iniciaGravacao", "iniciaGravacao()V", 0, 25);
                    composer.e0(startRunner);
                    startAction = startRunner;
                }
                composer.p(false);
                // One flag drives both buttons, so an upload disables next-part and finish
                // together.
                boolean nextPartEnabled = !uploading;
                D.G0_2.b((F1.a_2) startAction, mainButtonModifier, nextPartEnabled, null, null, null, null, null, RecordingButtonLabels.nextPartLabel, composer, 805306368, 504);
                composer.U(-2038489171);
                boolean finishChanged = composer.h(viewModel);
                Object finishAction = composer.K();
                if (finishChanged || finishAction == empty) {
                    FocusActionRunner finishRunner = new FocusActionRunner(0, viewModel, LoggerViewModel.class, "terminaGravacao", "terminaGravacao()V", 0, 26);
                    composer.e0(finishRunner);
                    finishAction = finishRunner;
                }
                composer.p(false);
                S.p_2 finishModifier = androidx.compose.foundation.layout.c_2.c(modifier, buttonHeight);
                D.G0_2.d((F1.a_2) finishAction, finishModifier, nextPartEnabled, null, null, null, null, RecordingButtonLabels.finishLabel, composer, 805306416, 504);
                composer.p(false);
                clearState = onClear;
            }
            composer.U(-2038471629);
            // Record-again needs a session or full memory, no running recording, and no part being
            // saved. It is still drawn, but disabled, during an upload.
            if ((parts != null || memoryFull) && !isRecording && (parts == null || !parts.savingPart)) {
                boolean againEnabled = !uploading;
                S.p_2 againModifier = androidx.compose.foundation.layout.c_2.c(modifier, buttonHeight);
                composer.U(-2038467581);
                boolean againChanged = composer.g(hasBoard) | composer.g(hasCard) | composer.h(viewModel);
                Object againAction = composer.K();
                if (againChanged || againAction == empty) {
                    ToggleExportPrefAction againToggle = new ToggleExportPrefAction(hasBoard, hasCard, viewModel, clearState, 1);
                    composer.e0(againToggle);
                    againAction = againToggle;
                }
                composer.p(false);
                D.G0_2.d((F1.a_2) againAction, againModifier, againEnabled, null, null, null, null, RecordingButtonLabels.recordAgainLabel, composer, 805306416, 504);
            }
            composer.p(false);
            composer.p(true);
            composer.U(1551978690);
            // The upload notice is shown below the button row only while an upload runs.
            if (uploading) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
                long uploadSize = a.a_2.B(12);
                D.q1_2.b("A grava\u00e7\u00e3o est\u00e1 subindo para o site: espere acabar (ou cancele, abaixo) para gravar de novo.", null, AppColors.colorSilver, uploadSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            }
            composer.p(false);
            // This hint needs a session with more than one part, no saved part waiting, and no
            // running recording.
            if (parts != null && !partSaved && !isRecording && parts.partCount > 1) {
                r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 6));
                long hintSize = a.a_2.B(12);
                D.q1_2.b("\"Gravar de novo\" come\u00e7a uma grava\u00e7\u00e3o nova e apaga as partes guardadas.", null, AppColors.colorSilver, hintSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            }
        }
        return s1.n_2.a;
    }
}
