/*
 * Renders a button label as one text call, and the variant decides both how content is cast and
 * which text arguments are passed. Variants 0 and 1 read the label of an ExportFormat. Any other
 * variant reads the path of a FileRecord, so content must match the variant or the cast throws.
 */
package app.recording;

import app.canlog.ExportFormat;
import functions.Callback3;
import lang.UnitValue;
import material.Texts;
import runtime.UiComposer;

public final class ButtonLabelContent2 implements Callback3 {
    public final int variant;
    public final Object content;

    public ButtonLabelContent2(int variant, Object content) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Variants 0 and 1 show the same label but pass different trailing arguments to
        // Texts.text.
        switch (this.variant) {
            case 0: {
                UiComposer composer = (UiComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The text is emitted unless changed masked with 17 equals 16 while the composer
                // reports skipping; only in that case is the group skipped and the earlier output
                // kept.
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    Texts.text(((ExportFormat) this.content).label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 1, 0, null, composer, 0, 3456, 118782);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    Texts.text(((ExportFormat) this.content).label, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if ((changed & 17) != 16 || !composer.isSkipping()) {
                    Texts.text(((FileRecord) this.content).path, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
