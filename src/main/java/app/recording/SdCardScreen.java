/*
 * Draws the SD card section as a composable callback. It first shows a coloured status line built
 * from the card state. Only when the card reports ready does it also draw a refresh button, an
 * optional download message with a stop button, and the recordings on the card. Each recording
 * gets its progress and three action buttons, followed by a banner for the selected recording and
 * closing notes. Click handlers are stored with rememberedValue and rebuilt only when the objects
 * they capture change.
 */
package app.recording;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import app.canlog.TransferStatus;
import app.core.FontSupport;
import app.device.model.CartaoEstado;
import app.focus.FocusActionRunner;
import app.util.ByteSwapper;
import app.recorder.ItemsHolder;
import app.recorder.Recording;
import app.recordings.DeferredAction;
import app.recordings.MultiStepTask;
import app.util.AppHelpers;
import collections.EmptyList;
import collections.ListUtils;
import fonts.TextWeight;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KFunction;
import layout.Arrangement;
import layout.Arrangements;
import layout.RowLayout;
import layout.RowPolicy;
import layout.SpacedBy;
import layout.Spacers;
import layout.Weights;
import material.Buttons;
import material.InfoRow;
import node.NodeFactory;
import node.NodeSetter;
import node.UiNode;
import node.UiNodeSetters;
import runtime.Composer;
import runtime.ComposerHelper;
import runtime.Composers;
import runtime.EmptyValue;
import runtime.LocalMap;
import runtime.MutableState;
import runtime.State;
import support.HashUpdater;
import ui.Alignment;
import ui.Alignments;
import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierMaterializer;

/**
 * Implements the raw two-argument function type, so it can be passed as content taking a composer
 * and a flags integer. The fields are final, so between passes only the values held inside the
 * MutableState fields can differ.
 */
public final class SdCardScreen implements Function2 {

    /**
     * May be null. A null state, or a presente value other than 0, 1 or 2, shows the "not reported
     * yet" message and hides everything below the status line.
     */
    public final CartaoEstado cardStatus;
    /**
     * When true, a note below the list says that the recording in progress appears once it stops.
     */
    public final boolean recording;
    public final LoggerViewModel cardController;
    /**
     * Holds a nullable message. When it is non-null, it is shown in amber beside a stop-download
     * button, and it disables every per-recording action button.
     */
    public final MutableState statusMessage;
    /**
     * Holds a nullable ItemsHolder whose items are iterated as Recording objects; a null holder is
     * treated as an empty list.
     */
    public final MutableState uploads;
    /**
     * Maps a recording name to its TransferStatus. The value must be a non-null Map, or the lookup
     * inside the loop throws.
     */
    public final MutableState uploadProgress;
    /**
     * When true, the per-recording buttons are disabled even when there is no status message.
     */
    public final boolean autoUpload;
    public final CloudViewModel actions;
    /**
     * Passed to the select button's handler and to the banner's dismiss handler; a non-null value
     * makes the banner appear below the list.
     */
    public final MutableState selectedItem;
    public final NamedActionDispatcher itemRenderer;

    public SdCardScreen(
        CartaoEstado cardStatus, boolean recording, LoggerViewModel cardController, MutableState statusMessage,
        MutableState uploads, MutableState uploadProgress, boolean autoUpload, CloudViewModel actions,
        MutableState selectedItem, NamedActionDispatcher itemRenderer
    ) {
        this.cardStatus = cardStatus;
        this.recording = recording;
        this.cardController = cardController;
        this.statusMessage = statusMessage;
        this.uploads = uploads;
        this.uploadProgress = uploadProgress;
        this.autoUpload = autoUpload;
        this.actions = actions;
        this.selectedItem = selectedItem;
        this.itemRenderer = itemRenderer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as the other callbacks: low bits equal to 2 with a skipping composer keep
        // the previous output.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CartaoEstado st = this.cardStatus;

            // presente is read only when the state exists, so a null state falls through to the
            // last else branch.
            Integer num = st != null ? st.presente : null;

            String str2;
            // Example: presente 1, livreMb 512 and totalMb 1024 give "Pronto: 512 MB livres de
            // 1024 MB."
            if (num != null && num.intValue() == 1) {
                 str2 = "Pronto: " + st.livreMb + " MB livres de " + st.totalMb + " MB.";
            } else if (num != null && num.intValue() == 2) {
                 str2 = "O cartão tem defeito ou não está em FAT32 (a placa não lê exFAT, o formato dos cartões de 64 GB ou mais). Use um cartão de até 32 GB, ou formate em FAT32.";
            } else if (num != null && num.intValue() == 0) {
                 str2 = "Sem cartão na placa.";
            } else {
                 str2 = "A placa ainda não disse o estado do cartão.";
            }
            long statusSize = FontSupport.packInt(13);
            // The colour follows the same code: teal for 1, red for 2, and silver for 0, null or
            // any other value.
            InfoRow.text(str2, null,
                    num != null && num.intValue() == 1 ? AppColors.colorTeal :
                            num != null && num.intValue() == 2 ? AppColors.colorRed :
                                    AppColors.colorSilver,
                    statusSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
            // Everything after the status line is drawn only for a ready card; for any other state
            // the callback ends after that single text.
            if (num != null && num.intValue() == 1) {
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                // This 8 is reused for the spacer height, the spacing of both rows and the padding
                // of the two closing notes.
                float spacing = 8;
                Spacers.spacer(composer, SizeKt.height(modifier, spacing));
                Arrangement start = Arrangements.START;
                SpacedBy spacedBy = new SpacedBy(spacing);
                Alignment top = Alignments.TOP;
                // Row holding the refresh button
                RowPolicy rowPolicy = RowLayout.measurePolicy(spacedBy, top, composer, 6);
                int hashId = composer.hashId;
                LocalMap localMap = composer.localMap();
                Modifier rowModifier = ModifierMaterializer.materialize(composer, modifier);
                UiNode.COMPANION.getClass();
                NodeFactory constructor = UiNodeSetters.CONSTRUCTOR;
                // Opens a layout node, creating it when the composer is inserting and reusing it
                // otherwise. The setters below write its measure policy, locals, key hash and
                // modifier, and the later composer.end(true) closes it.
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter setPolicy = UiNodeSetters.SET_MEASURE_POLICY;
                ComposerHelper.set(setPolicy, composer, rowPolicy);
                NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                ComposerHelper.set(setLocals, composer, localMap);
                NodeSetter setHash = UiNodeSetters.SET_KEY_HASH;
                // The hash setter runs only on insertion or when the remembered hash differs,
                // which avoids a repeated write on every pass.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(hashId))) {
                    HashUpdater.update(hashId, composer, hashId, setHash);
                }
                NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                ComposerHelper.set(setModifier, composer, rowModifier);

                // Each remembered handler sits in its own group with a fixed key so its slot lines
                // up on every pass; each startGroup must stay paired with its end.
                composer.startGroup(-175503807);
                LoggerViewModel controller = this.cardController;
                boolean changed = composer.changed(controller);
                Object rememberedValue = composer.rememberedValue();
                EmptyValue empty = Composers.EMPTY;
                // Rebuilt when the controller object changes or nothing has been stored yet, so
                // clicks reach the current controller rather than one captured earlier.
                if (changed || rememberedValue == empty) {
                    // Built from the controller and the name atualizaCartao; the result becomes
                    // the refresh button's click function.
                    rememberedValue = new FocusActionRunner(0, controller, LoggerViewModel.class, "atualizaCartao", "atualizaCartao()V", 0, 20);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 refreshAction = (Function0) rememberedValue;
                composer.end(false);
                Buttons.button((Function0) refreshAction, null, false, null, null, null, null, ComposableSingletons2.lambda51, composer, 805306368, 510);
                composer.end(true);
                State statusState = this.statusMessage;
                String value = (String) statusState.getValue();
                // This group is opened whether or not the message row is emitted, so the composer
                // sees the same structure in both cases.
                composer.startGroup(1287059558);
                if (value != null) {
                    Modifier paddedModifier = PaddingKt.padding(modifier, 0.0F, 6, 0.0F, 0.0F, 13);
                    Alignment centerVertically = Alignments.CENTER_VERTICALLY;
                    RowPolicy statusPolicy = RowLayout.measurePolicy(new SpacedBy(spacing), centerVertically, composer, 54);
                    int statusHash = composer.hashId;
                    LocalMap statusLocals = composer.localMap();
                    Modifier statusModifier = ModifierMaterializer.materialize(composer, paddedModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(setPolicy, composer, statusPolicy);
                    ComposerHelper.set(setLocals, composer, statusLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(statusHash))) {
                        HashUpdater.update(statusHash, composer, statusHash, setHash);
                    }
                    ComposerHelper.set(setModifier, composer, statusModifier);
                    long messageSize = FontSupport.packInt(12);
                    long amber = AppColors.colorAmber;
                    // Weight 1 gives the message the row's free width, leaving the stop button its
                    // own size at the end.
                    InfoRow.text(value, Weights.weight(1.0F), amber, messageSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0,
                            131056);
                    composer.startGroup(1510164966);
                    LoggerViewModel downloadController = this.cardController;
                    boolean downloadChanged = composer.changed(downloadController);
                    Object downloadValue = composer.rememberedValue();
                    // Same rebuild rule as the refresh handler, keyed on the controller, here
                    // built with paraDownloadDoCartao.
                    if (downloadChanged || downloadValue == empty) {
                        FocusActionRunner runner = new FocusActionRunner(0, downloadController, LoggerViewModel.class, "paraDownloadDoCartao", "paraDownloadDoCartao()V", 0,
                                21);
                        composer.updateRememberedValue(runner);
                        downloadValue = runner;
                    }
                    Function0 stopDownloadAction = (Function0) downloadValue;
                    composer.end(false);
                    Buttons.outlinedButton((Function0) stopDownloadAction, null, false, null, null, null, ComposableSingletons2.lambda52, composer, 805306368, 510);
                    composer.end(true);
                }
                composer.end(false);
                ItemsHolder holder = (ItemsHolder) this.uploads.getValue();
                // A null holder falls back to the shared empty list, so both the empty notice and
                // the loop work without a null check.
                Object items = holder != null ? holder.items : EmptyList.INSTANCE;
                composer.startGroup(1287073528);
                // Shows only the empty notice; the loop below then runs zero times.
                if (((List) items).isEmpty()) {
                    long emptySize = FontSupport.packInt(12);
                    long silver = AppColors.colorSilver;
                    InfoRow.text(
                            "Nenhuma gravação no cartão.",
                            PaddingKt.padding(modifier, 0.0F, 6, 0.0F, 0.0F, 13),
                            silver,
                            emptySize,
                            null, null,
                            0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                }
                composer.end(false);
                composer.startGroup(1287080639);
                Iterator iterator = ((List) items).iterator();
                MutableState selected;
                // selected is assigned before the hasNext check breaks the loop, so it is
                // definitely set afterwards even when the list is empty.
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    selected = this.selectedItem;
                    if (!hasNext) {
                        break;
                    }
                    Recording entry = (Recording) iterator.next();
                    Spacers.spacer(composer, SizeKt.height(modifier, 10));
                    String name = entry.name;
                    boolean inProgress = entry.inProgress;
                    // Example: a recording named rec01 that is still in progress gives "rec01
                    // (gravando)"; a finished one keeps its bare name.
                    String title = name.concat(inProgress ? "  (gravando)" : "");
                    long titleSize = FontSupport.packInt(13);
                    TextWeight weight = TextWeight.EMPHASIS;
                    Object[] formatArgs = new Object[1];
                    InfoRow.text(title, null, AppColors.colorWhite, titleSize, weight, null, 0L, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
                    // partCount is concatenated into the pattern before formatting, so only the
                    // size goes through %.1f.
                    String pattern = "%.1f MB \u00b7 " + entry.partCount + " partes \u00b7 ";
                    // Divides by 1.048576E06, which is 1024 × 1024, so a sizeBytes of 5242880
                    // gives 5.0. String.format uses the default locale, so the decimal separator
                    // may be a comma.
                    formatArgs[0] = entry.sizeBytes / 1.048576E06;
                    String details = String.format(pattern, Arrays.copyOf(formatArgs, 1));
                    composer.startGroup(1287090141);
                    Object labelValue = composer.rememberedValue();
                    // This label function is remembered without a key, so once stored it is reused
                    // on later passes and never rebuilt.
                    if (labelValue == empty) {
                        labelValue = new ByteSwapper(28);
                        composer.updateRememberedValue(labelValue);
                    }
                    Function1 channelLabel = (Function1) labelValue;
                    composer.end(false);
                    // Joins the channels with ", " after mapping each one through that function.
                    // An empty channel list yields an empty string, which the next step replaces
                    // with "canais não informados".
                    String channels = ListUtils.join((Iterable) entry.channels, ", ", null, null, channelLabel, 30);
                    if (channels.length() == 0) {
                        channels = "canais não informados";
                    }
                    String summary = details + channels;
                    long summarySize = FontSupport.packInt(12);
                    InfoRow.text(summary, null, AppColors.colorSilver, summarySize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
                    // Looks up progress by recording name; a recording with no entry in the map
                    // shows no progress line.
                    TransferStatus transfer = (TransferStatus) ((Map) this.uploadProgress.getValue()).get(entry.name);
                    composer.startGroup(1287095374);
                    if (transfer != null) {
                        String progressText = transfer.describe();
                        long progressSize = FontSupport.packInt(12);
                        // Teal once the parts on the phone reach the total, amber while there are
                        // fewer: 3 of 5 shows amber, 5 of 5 shows teal.
                        InfoRow.text(progressText, null, transfer.partsOnPhone >= transfer.totalParts ? AppColors.colorTeal : AppColors.colorAmber, progressSize, null, null, 0L, 0L, 0, false, 0, 0, null,
                                composer, 3072, 0, 131058);
                    }
                    composer.end(false);
                    // Horizontally scrollable row of actions for this recording
                    Modifier scrollModifier = scrolling.ScrollModifiers.horizontalScroll(modifier, scrolling.ScrollModifiers.rememberScrollState(composer));
                    Arrangement buttonStart = Arrangements.START;
                    RowPolicy buttonPolicy = RowLayout.measurePolicy(new SpacedBy(6), top, composer, 6);
                    int buttonHash = composer.hashId;
                    LocalMap buttonLocals = composer.localMap();
                    Modifier buttonModifier = ModifierMaterializer.materialize(composer, scrollModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory buttonConstructor = UiNodeSetters.CONSTRUCTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(buttonConstructor);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(UiNodeSetters.SET_MEASURE_POLICY, composer, buttonPolicy);
                    ComposerHelper.set(UiNodeSetters.SET_LOCALS, composer, buttonLocals);
                    NodeSetter buttonSetHash = UiNodeSetters.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(buttonHash))) {
                        HashUpdater.update(buttonHash, composer, buttonHash, buttonSetHash);
                    }
                    ComposerHelper.set(UiNodeSetters.SET_MODIFIER, composer, buttonModifier);
                    // Actions are blocked while a status message is shown or the flag is set
                    int busy;
                    // Computed inside the loop from the same message and flag, so every recording
                    // row gets the same value during one pass.
                    if ((String) statusState.getValue() == null && !autoUpload) {
                        busy = 0;
                    } else {
                        busy = 1;
                    }
                    composer.startGroup(-175453561);
                    LoggerViewModel entryController = this.cardController;
                    // Rebuilt when the controller, the recording or the cloud object changes. The
                    // bitwise | evaluates every changed call, so each key is recorded even after
                    // an earlier one has already changed.
                    boolean entryChanged = composer.changed(entryController) | composer.changed(entry);
                    CloudViewModel cloud = this.actions;
                    boolean cloudChanged = entryChanged | composer.changed(cloud);
                    Object cloudValue = composer.rememberedValue();
                    if (cloudChanged || cloudValue == empty) {
                        cloudValue = new MultiStepTask(entryController, entry, cloud, 2);
                        composer.updateRememberedValue(cloudValue);
                    }
                    Function0 cloudClick = (Function0) cloudValue;
                    composer.end(false);
                    boolean enabled;
                    // A recording that is still being written, or a busy screen, disables all
                    // three buttons in the same way.
                    if (!inProgress && busy == 0) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    Buttons.button(cloudClick, null, enabled, null, null, null, null, ComposableSingletons2.lambda53, composer, 805306368, 506);
                    composer.startGroup(-175442878);
                    // Keyed only on the recording; the selected state object is captured by the
                    // handler but is not a key.
                    boolean selectChanged = composer.changed(entry);
                    Object selectValue = composer.rememberedValue();
                    if (selectChanged || selectValue == empty) {
                        selectValue = new DeferredAction(entry, 12, selected);
                        composer.updateRememberedValue(selectValue);
                    }
                    Function0 selectClick = (Function0) selectValue;
                    composer.end(false);
                    Buttons.button(selectClick, null, !inProgress && busy == 0, null, null, null, null, ComposableSingletons2.lambda54, composer, 805306368, 506);
                    composer.startGroup(-175437979);
                    // Uses the same non-short-circuit keying as the upload handler, on the
                    // controller and the recording.
                    boolean controllerChanged = composer.changed(entryController) | composer.changed(entry);
                    Object controllerValue = composer.rememberedValue();
                    if (controllerChanged || controllerValue == empty) {
                        controllerValue = new DeferredAction(entryController, 13, entry);
                        composer.updateRememberedValue(controllerValue);
                    }
                    Function0 controllerClick = (Function0) controllerValue;
                    composer.end(false);
                    Buttons.button(controllerClick, null, !inProgress && busy == 0, null, null, null, null, ComposableSingletons2.lambda55, composer, 805306368, 506);
                    // Closes the scrollable row node opened for this recording.
                    composer.end(true);
                }
                composer.end(false);
                // Read after the loop, so the banner is drawn below all the recordings.
                Recording chosen = (Recording) selected.getValue();
                composer.startGroup(1287127613);
                if (chosen != null) {
                    composer.startGroup(-175430972);
                    Object dismissValue = composer.rememberedValue();
                    // Remembered without keys, so the dismiss handler is created once and kept
                    // across passes.
                    if (dismissValue == empty) {
                        dismissValue = new ClearStateAction(selected, 8);
                        composer.updateRememberedValue(dismissValue);
                    }
                    F1.a_2 dismiss = (F1.a_2) dismissValue;
                    composer.end(false);
                    LoggerScreensKt.channelStatusBanner(this.cardController, chosen, this.itemRenderer, dismiss, composer, 3072);
                }
                composer.end(false);
                composer.startGroup(1287130569);
                // The recording flag only adds this note; it does not hide or disable anything in
                // the list.
                if (this.recording) {
                    long noteSize = FontSupport.packInt(12);
                    long silver = AppColors.colorSilver;
                    InfoRow.text("A gravação em curso aparece aqui quando parar.",
                            PaddingKt.padding(modifier, 0.0F, spacing, 0.0F, 0.0F, 13), silver, noteSize, null, null,
                            0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
                }
                composer.end(false);
                long hintSize = FontSupport.packInt(12);
                long silver = AppColors.colorSilver;
                // Shown whenever the card is ready, whatever the list or recording state.
                InfoRow.text("Baixar do cartão usa o Wi-Fi da placa: uns 0,5 a 1 MB/s (100 MB levam uns 2 a 3 minutos). Com o envio automático ligado (aba Gravar, abaixo), uma gravação no cartão que termina é baixada e sobe sozinha.",
                        PaddingKt.padding(modifier, 0.0F, spacing, 0.0F, 0.0F, 13), silver, hintSize, null, null, 0L,
                        0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
            }
        }
        return Unit.INSTANCE;
    }
}
