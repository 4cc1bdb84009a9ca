/*
 * Holds four pieces of screen content chosen by variant, and owner and state are cast to different
 * types in each. Variant 0 is a scrolling privacy notice with a confirm button (CloudViewModel,
 * Callback1). Variant 1 is a button labelled with a file's path (FileRecord, ValueState). Variant
 * 2 is a text field plus a switch (two ValueStates), and any other variant is a cleanup button
 * (LoggerViewModel, ValueState). Each handler sits in the composer's remembered slot and is
 * rebuilt only when the values compared for it change. Passing the wrong types for a variant
 * throws ClassCastException.
 */
package app.recording;

import androidx.compose.foundation.layout.c_2;

import app.garrito.CompositeKeys;
import app.core.FontSupport;
import app.files.FileItemAction;
import app.render.Arrangements;
import app.render.ColumnPolicies;
import app.render.ColumnPolicy;
import app.render.Fills;
import checks.Checks;
import functions.Callback0;
import functions.Callback1;
import functions.Callback2;
import lambdas.LambdaFactory;
import lang.UnitValue;
import material.Buttons;
import material.TextFields;
import material.Texts;
import material.Toggles;
import nodes.NodeConstructor;
import nodes.NodeSetter;
import nodes.NodeSetters;
import runtime.Composers;
import runtime.EmptySlot;
import runtime.LocalsMap;
import runtime.UiComposer;
import runtime.Updaters;
import runtime.ValueState;
import scrolling.ScrollModifiers;
import ui.Alignments;
import ui.EmptyModifier;
import ui.ModifierChain;
import ui.ModifierMaterializer;

public final class RecordingScreenContent implements Callback2 {
    public final int variant;
    public final Object owner;
    public final Object state;

    public RecordingScreenContent(Object owner, int variant, Object state) {
        this.variant = variant;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                // Every variant starts with the same skip test: if the low two bits of changed
                // equal 2 while the composer is skipping, the previous output is kept unchanged.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Scrollable column holding the privacy notice and its button
                    ModifierChain scrollModifier = ScrollModifiers.verticalScroll(EmptyModifier.INSTANCE, ScrollModifiers.rememberScrollState(composer));
                    // The column stacks its children from the top and aligns them to the start
                    // edge.
                    ColumnPolicy columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composer, 0);
                    int keyHash = composer.compoundKeyHash;
                    LocalsMap locals = composer.currentLocals();
                    ModifierChain materialized = ModifierMaterializer.materialize(composer, scrollModifier);
                    NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    // Opens the column's layout node. A new node is created while the composer is
                    // inserting; otherwise the node from the last pass is reused, and the setters
                    // below update it in place.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
                    Updaters.set(NodeSetters.SET_LOCALS, composer, locals);
                    NodeSetter setHash = NodeSetters.SET_HASH;
                    // The hash is written only on insertion or when the remembered value differs
                    // from the current compound key hash, so an unchanged node skips the write.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                        CompositeKeys.apply(keyHash, composer, keyHash, setHash);
                    }
                    Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    CloudViewModel viewModel = (CloudViewModel) this.owner;
                    // The notice is fixed Portuguese text at font size 13. It describes what an
                    // upload sends, who can see it and how long it is kept.
                    Texts.text("O BTT Can s\u00f3 manda uma grava\u00e7\u00e3o para o carlogs.example se voc\u00ea pedir: tocando em Enviar, ou com o envio autom\u00e1tico, que vem desligado.\n\nO que sobe: os registros da grava\u00e7\u00e3o, com a hora de cada um: os quadros do CAN (canal, identificador e bytes) e, se voc\u00ea gravou a K-line ou o Ethernet da placa V11, os bytes que passaram por elas (no Ethernet, os quadros inteiros, com os endere\u00e7os dos aparelhos ligados ao carro), o nome, o carro e as notas que voc\u00ea escrever, os canais e as velocidades, e a vers\u00e3o da placa, do firmware e do app. Os bytes que o carro manda podem incluir dados que o identificam, como o VIN. Se voc\u00ea escolher analisar com o Claude antes, sobem tamb\u00e9m o texto da an\u00e1lise, a tabela de identificadores que o app calculou, o modelo usado e o custo estimado.\n\nQuem v\u00ea: voc\u00ea, na sua conta do site, e a administra\u00e7\u00e3o do site. Nunca \u00e9 p\u00fablico.\n\nPara qu\u00ea: guardar as suas grava\u00e7\u00f5es e deix\u00e1-las \u00e0 m\u00e3o em qualquer aparelho; o CARLOGS tamb\u00e9m as usa para entender os carros e melhorar o BTT Can e a biblioteca de sinais.\n\nPor quanto tempo: at\u00e9 voc\u00ea apagar (no site, em Ferramentas \u203a BTT Can \u203a Grava\u00e7\u00f5es) ou apagar a conta. As grava\u00e7\u00f5es contam no espa\u00e7o do plano da conta.\n\nOs detalhes est\u00e3o na pol\u00edtica de privacidade do site.",
                            null, 0L, FontSupport.packInt(13), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                    composer.startReplaceGroup(293191484);
                    Callback1 onConfirm = (Callback1) this.state;
                    // A changed confirm callback or a different view model instance rebuilds the
                    // LinkAction. Using `|` makes both checks run on every pass.
                    boolean invalid = composer.changed(onConfirm) | composer.changedInstance(viewModel);
                    Object action = composer.rememberedValue();
                    if (invalid || action == Composers.EMPTY) {
                        action = new LinkAction((F1.c_2) onConfirm, viewModel, 1);
                        composer.updateRememberedValue(action);
                    }
                    Callback0 onClick = (Callback0) action;
                    composer.end(false);
                    Buttons.textButton(onClick, null, false, null, null, null, CardLambdas.privacyConfirmLabel, composer, 805306368, 510);
                    // end(true) closes the column node opened at startReusableNode, after the
                    // button has been added as its last child.
                    composer.end(true);
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-258601849);
                    FileRecord file = (FileRecord) this.owner;
                    // The action is rebuilt only when the file record changes; the ValueState
                    // captured with it is not compared.
                    boolean invalid = composer.changed(file);
                    Object action = composer.rememberedValue();
                    if (invalid || action == Composers.EMPTY) {
                        action = new FileItemAction(file, 9, (ValueState) this.state);
                        composer.updateRememberedValue(action);
                    }
                    Callback0 onClick = (Callback0) action;
                    composer.end(false);
                    // The label is ButtonLabelContent2 variant 2, which prints the FileRecord's
                    // path.
                    Buttons.textButton(onClick, null, false, null, null, null, LambdaFactory.create(508676806, new ButtonLabelContent2(2, file), composer), composer, 805306368,
                            510);
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ValueState inputState = (ValueState) this.owner;
                    // The field shows the owner state's current string, and edits go to a
                    // SetStateAction built around that same state.
                    String value = (String) inputState.getValue();
                    ModifierChain modifier = c_2.l(Fills.fullWidth(), 64);
                    composer.startReplaceGroup(-1992219138);
                    boolean inputChanged = composer.changed(inputState);
                    Object onValueChange = composer.rememberedValue();
                    // The empty sentinel is read once and reused for both remembered-slot checks
                    // below.
                    EmptySlot empty = Composers.EMPTY;
                    // A new SetStateAction is made only for a different input state or an empty
                    // slot, so the field keeps one callback object across passes.
                    if (inputChanged || onValueChange == empty) {
                        onValueChange = new SetStateAction(inputState, 14);
                        composer.updateRememberedValue(onValueChange);
                    }
                    Callback1 onValueChangeCallback = (Callback1) onValueChange;
                    composer.end(false);
                    TextFields.textField(value, onValueChangeCallback, modifier, false, null, ScreenLambdas.textFieldLabel, null, false, null, null, null, true, 0, 0, null,
                            null, composer, 1572864, 12582912, 8257464);
                    ValueState switchState = (ValueState) this.state;
                    // The switch state must hold a Boolean, whose value sets the toggle's checked
                    // position. The remembered ToggleStateAction is replaced only when a different
                    // switch state is passed.
                    boolean checked = (Boolean) switchState.getValue();
                    // Each remembered handler gets its own replace group with a fixed key, which
                    // keeps the field's slot and the switch's slot apart.
                    composer.startReplaceGroup(-1992214522);
                    boolean switchChanged = composer.changed(switchState);
                    Object onCheckedChange = composer.rememberedValue();
                    if (switchChanged || onCheckedChange == empty) {
                        onCheckedChange = new ToggleStateAction(switchState, 12);
                        composer.updateRememberedValue(onCheckedChange);
                    }
                    Callback0 onToggle = (Callback0) onCheckedChange;
                    composer.end(false);
                    Toggles.toggle(checked, onToggle, ScreenLambdas.switchLabel, null, false, null, null, null, null, composer, 384, 4088);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(-557152505);
                    // Default variant: a cleanup text button whose CleanupAction captures the view
                    // model and the state. Only a different view model instance rebuilds it.
                    LoggerViewModel viewModel = (LoggerViewModel) this.owner;
                    boolean invalid = composer.changedInstance(viewModel);
                    Object action = composer.rememberedValue();
                    if (invalid || action == Composers.EMPTY) {
                        action = new CleanupAction(viewModel, (ValueState) this.state, 3);
                        composer.updateRememberedValue(action);
                    }
                    Callback0 onClick = (Callback0) action;
                    composer.end(false);
                    Buttons.textButton(onClick, null, false, null, null, null, ScreenLambdas.cleanupButtonLabel, composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
