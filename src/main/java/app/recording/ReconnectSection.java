/*
 * Draws one text button for a cloud screen, choosing its label and handler by variant. Variant 0
 * shows the primary label with a SyncActionHandler of kind 2, and any other variant shows the
 * secondary label with kind 3. The handler is kept in the composer's remembered slot between
 * passes, so the button receives the same callback object until the view model instance changes.
 */
package app.recording;

import functions.Callback0;
import functions.Callback2;
import lang.UnitValue;
import material.Buttons;
import runtime.Composers;
import runtime.UiComposer;
import runtime.ValueState;

public final class ReconnectSection implements Callback2 {
    public final int variant;
    public final CloudViewModel viewModel;
    public final ValueState flagState;
    public final ValueState textState;

    public ReconnectSection(CloudViewModel viewModel, ValueState flagState, ValueState textState, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.flagState = flagState;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                // When the low two bits of changed equal 2 and the composer is skipping, the whole
                // group is skipped and no handler is built.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1268938044);
                    // A new handler is built only for a different viewModel instance, or when the
                    // slot is still empty on first composition. flagState and textState are
                    // captured when it is built and are not compared.
                    boolean invalid = composer.changedInstance(viewModel);
                    Object action = composer.rememberedValue();
                    if (invalid || action == Composers.EMPTY) {
                        action = new SyncActionHandler(viewModel, flagState, textState, 2);
                        composer.updateRememberedValue(action);
                    }
                    Callback0 onClick = (Callback0) action;
                    // Closes the replace group opened above before the button is emitted, so that
                    // group holds only the remembered handler.
                    composer.end(false);
                    Buttons.textButton(onClick, null, false, null, null, null, CardLambdas.primaryActionLabel, composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(1268951928);
                    boolean invalid = composer.changedInstance(viewModel);
                    Object action = composer.rememberedValue();
                    if (invalid || action == Composers.EMPTY) {
                        action = new SyncActionHandler(viewModel, flagState, textState, 3);
                        composer.updateRememberedValue(action);
                    }
                    Callback0 onClick = (Callback0) action;
                    composer.end(false);
                    Buttons.textButton(onClick, null, false, null, null, null, CardLambdas.secondaryActionLabel, composer, 805306368, 510);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
