/*
 * Builds the export screen for a recording as a scrolling column. The column holds a download
 * note, the recording's toggles, and up to three export sections chosen by the showCan, showKLine
 * and showEthernet flags. The CAN section lays out one outlined button per ExportFormat entry,
 * each with a RecordingSaveAction for that format. The K-line and Ethernet sections each have one
 * button backed by ExportFileAction2 kind 0 or kind 1. Every action captures the same view model,
 * onExport callback, uploader and sink, and stays in the composer's remembered slot until one of
 * the compared inputs changes.
 */
package app.recording;

import androidx.compose.foundation.layout.c_2;

import app.garrito.CompositeKeys;
import app.canlog.ExportFormat;
import app.core.FontSupport;
import app.render.Arrangements;
import app.render.ColumnPolicies;
import app.render.ColumnPolicy;
import app.render.Padding;
import app.render.RowPolicies;
import app.render.RowPolicy;
import app.render.SpacedArrangement;
import app.render.Spacer;
import checks.ArrayCursor;
import checks.Checks;
import functions.Callback0;
import functions.Callback2;
import lambdas.LambdaContent;
import lambdas.LambdaFactory;
import lang.UnitValue;
import material.Buttons;
import material.Texts;
import nodes.NodeConstructor;
import nodes.NodeSetter;
import nodes.NodeSetters;
import runtime.Composers;
import runtime.EmptySlot;
import runtime.LocalsMap;
import runtime.UiComposer;
import runtime.Updaters;
import scrolling.ScrollModifiers;
import app.recorder.Recording;
import ui.Alignments;
import ui.EmptyModifier;
import ui.ModifierChain;
import ui.ModifierMaterializer;

public final class RecordingSourcesSection implements Callback2 {
    public final LoggerViewModel recording;
    public final boolean showCan;
    public final boolean showKLine;
    public final Callback0 onExport;
    public final NamedActionDispatcher uploader;
    public final Recording sink;
    public final boolean showEthernet;

    public RecordingSourcesSection(LoggerViewModel recording, boolean showCan, boolean showKLine, Callback0 onExport, NamedActionDispatcher uploader, Recording sink, boolean showEthernet) {
        this.recording = recording;
        this.showCan = showCan;
        this.showKLine = showKLine;
        this.onExport = onExport;
        this.uploader = uploader;
        this.sink = sink;
        this.showEthernet = showEthernet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Unboxes changed from its Number argument and passes both values to the typed overload,
        // which does all the work.
        invoke((UiComposer) composerArg, ((Number) changedArg).intValue());
        return UnitValue.INSTANCE;
    }

    public final void invoke(UiComposer composer, int changed) {
        // If the low two bits of changed equal 2 and the composer is skipping, the whole section
        // is left as it was and nothing below runs.
        if ((changed & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        // Scrollable column with the download note and one export section per source
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        ModifierChain scrollModifier = ScrollModifiers.verticalScroll(modifier, ScrollModifiers.rememberScrollState(composer));
        ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
        int keyHash = composer.compoundKeyHash;
        LocalsMap locals = composer.currentLocals();
        ModifierChain materialized = ModifierMaterializer.materialize(composer, scrollModifier);
        NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
        // Opens the column node. Children are added to it until the end(true) at the end of this
        // method, so every branch below must close exactly the groups it opens.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        NodeSetter setMeasurePolicy = NodeSetters.SET_MEASURE_POLICY;
        Updaters.set(setMeasurePolicy, composer, columnPolicy);
        NodeSetter setLocals = NodeSetters.SET_LOCALS;
        Updaters.set(setLocals, composer, locals);
        NodeSetter setHash = NodeSetters.SET_HASH;
        // The hash is written only on insertion or when the remembered value no longer matches
        // keyHash.
        if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
            CompositeKeys.apply(keyHash, composer, keyHash, setHash);
        }
        NodeSetter setModifier = NodeSetters.SET_MODIFIER;
        Updaters.set(setModifier, composer, materialized);
        // Font size 12 and the silver color are used again for each section heading below.
        long fontSize = FontSupport.packInt(12);
        long textColor = AppColors.colorSilver;
        Texts.text("O app baixa a grava\u00e7\u00e3o do cart\u00e3o pelo Wi-Fi da placa (uns 0,5 a 1 MB/s) e converte no celular. A c\u00f3pia baixada fica no celular at\u00e9 voc\u00ea apagar a grava\u00e7\u00e3o.",
                null, textColor, fontSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
        float gap = 8;
        // The gap of 8 is also reused as the vertical padding of each CAN button.
        Spacer.show(composer, c_2.c(modifier, gap));
        LoggerScreensKt.recordingToggles(recording, composer, 0);
        // This replace group is opened whether or not showCan is set and is closed after the if,
        // so the slot layout has the same shape for either value of the flag.
        composer.startReplaceGroup(-1177584081);
        EmptySlot empty = Composers.EMPTY;
        if (showCan) {
            Spacer.show(composer, c_2.c(modifier, 10));
            Texts.text("CAN", null, textColor, FontSupport.packInt(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
            // Horizontally scrollable row with one button per CAN bus
            ModifierChain rowScrollModifier = ScrollModifiers.horizontalScroll(modifier, ScrollModifiers.rememberScrollState(composer));
            // Buttons in the row are spaced 6 apart and centred vertically. The horizontal scroll
            // lets a long list of formats run past the screen edge.
            RowPolicy rowPolicy = RowPolicies.row(new SpacedArrangement(6), Alignments.CENTER_VERTICALLY, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            LocalsMap rowLocals = composer.currentLocals();
            ModifierChain rowMaterialized = ModifierMaterializer.materialize(composer, rowScrollModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(setMeasurePolicy, composer, rowPolicy);
            Updaters.set(setLocals, composer, rowLocals);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), rowKeyHash)) {
                CompositeKeys.apply(rowKeyHash, composer, rowKeyHash, setHash);
            }
            Updaters.set(setModifier, composer, rowMaterialized);

            // Wraps the loop so that all per-format groups sit inside one group. The first end
            // after the loop closes it, and the following end(true) closes the row node.
            composer.startReplaceGroup(265891760);
            z1.a_2 buses = ExportFormat.ENTRIES;
            // Each entry of ExportFormat.ENTRIES gets one button, in the order the cursor returns
            // them.
            ArrayCursor cursor = new ArrayCursor(1, buses);
            while (cursor.hasNext()) {
                ExportFormat bus = (ExportFormat) cursor.next();
                composer.startReplaceGroup(265894096);
                // Using `|` instead of `||` makes every changed call run on each pass, even after
                // one has returned true. A change to any of the five inputs, including the format,
                // rebuilds the action.
                boolean invalid = composer.changed(this.onExport) | composer.changed(this.uploader) | composer.changedInstance(this.recording)
                        | composer.changedInstance(this.sink) | composer.changed(bus);
                Object action = composer.rememberedValue();
                if (invalid || action == empty) {
                    action = new RecordingSaveAction(bus, this.recording, this.onExport, this.uploader, this.sink);
                    composer.updateRememberedValue(action);
                }
                Callback0 onClick = (Callback0) action;
                composer.end(false);
                float horizontal = 12;
                // Padding is built as (12, 8, 12, 8) from the horizontal value and the gap.
                Padding padding = new Padding(horizontal, gap, horizontal, gap);
                // The label is ButtonLabelContent2 variant 0, which shows the format's
                // ExportFormat label.
                LambdaContent label = LambdaFactory.create(-88243875, new ButtonLabelContent2(0, bus), composer);
                Buttons.outlinedButton(onClick, null, false, null, null, null, padding, label, composer, 817889280, 382);
            }

            composer.end(false);
            composer.end(true);
        }
        composer.end(false);
        composer.startReplaceGroup(-1177558474);
        if (this.showKLine) {
            Spacer.show(composer, c_2.c(modifier, 10));
            Texts.text("K-line", null, AppColors.colorSilver, FontSupport.packInt(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);

            composer.startReplaceGroup(-1177552743);
            // Four inputs are compared here, with no per-item value because there is only one
            // button. Any change swaps in a new ExportFileAction2 of kind 0, which exports the
            // K-line CSV.
            boolean invalid = composer.changed(this.onExport) | composer.changed(this.uploader) | composer.changedInstance(this.recording)
                    | composer.changedInstance(this.sink);
            Object action = composer.rememberedValue();
            if (invalid || action == empty) {
                action = new ExportFileAction2(this.recording, this.onExport, this.uploader, this.sink, 0);
                composer.updateRememberedValue(action);
            }
            Callback0 onClick = (Callback0) action;
            composer.end(false);
            Buttons.outlinedButton(onClick, null, false, null, null, null, null, ScreenLambdas.exportKLineLabel, composer, 805306368, 510);
        }
        composer.end(false);
        composer.startReplaceGroup(-1177547505);

        if (this.showEthernet) {
            Spacer.show(composer, c_2.c(modifier, 10));
            Texts.text("Ethernet", null, AppColors.colorSilver, FontSupport.packInt(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);

            composer.startReplaceGroup(-1177541637);
            boolean invalid = composer.changed(this.onExport) | composer.changed(this.uploader) | composer.changedInstance(this.recording)
                    | composer.changedInstance(this.sink);
            Object action = composer.rememberedValue();
            if (invalid || action == empty) {
                // Kind 1 takes the Ethernet branch of ExportFileAction2 and exports the pcap file.
                action = new ExportFileAction2(this.recording, this.onExport, this.uploader, this.sink, 1);
                composer.updateRememberedValue(action);
            }
            Callback0 onClick = (Callback0) action;
            composer.end(false);
            Buttons.outlinedButton(onClick, null, false, null, null, null, null, ScreenLambdas.exportEthernetLabel, composer, 805306368, 510);
        }
        composer.end(false);

        // Closes the column node opened near the top.
        composer.end(true);
    }
}
