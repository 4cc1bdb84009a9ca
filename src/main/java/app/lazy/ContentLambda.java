/*
 * Captures the arguments of one of three composable calls so the call can be replayed later as a
 * two-argument function of a composer and an int. Each constructor stores its arguments in the
 * shared fields and sets kind. invoke then switches on kind, casts the fields back and calls the
 * matching target: FontSupport.renderWithDefaults for kind 0, AppHelpers.lazyColumn for kind 1, or
 * Buttons.button for kind 2. Several fields hold different types per kind, so kind and the stored
 * values must come from the same constructor or the casts in invoke fail.
 */
package app.lazy;

import app.core.FontSupport;
import core.FunctionBase;
import core.UnitValue;
import foundation.Border;
import functions.BiFunction;
import functions.Clock;
import functions.FontCallback;
import functions.TriFunction;
import gestures.FlingHandler;
import graphics.HistogramInfo;
import app.util.AppHelpers;
import internal.LambdaBase;
import app.render.PaddingValues;
import layout.VerticalSpacing;
import runtime.ComposeSession;
import runtime.Flags;
import ui.AlignmentRule;
import ui.ModifierChain;
import widgets.ButtonPalette;
import widgets.Buttons;

public final class ContentLambda extends LambdaBase implements BiFunction {
    /**
     * Selects the branch of invoke. The constructors set it to 0, 1 or 2, and any value other than
     * 0 or 1 takes the button branch.
     */
    public final int kind;
    /**
     * Holds the ContentSettings for kinds 0 and 1 and the click action for kind 2.
     */
    public final Object stateOrAction;
    public final ModifierChain modifier;
    public final boolean flag;
    /**
     * This field and the next two are typed Object because their meaning depends on kind: spacing,
     * alignment and fling handler for kinds 0 and 1, and shape, colors and border for kind 2.
     */
    public final Object arrangementOrShape;
    public final Object alignmentOrColors;
    public final Object flingOrBorder;
    public final PaddingValues contentPadding;
    public final FunctionBase content;
    /**
     * Forwarded to the target with its lowest bit forced on by invoke. For example, a captured 6
     * is sent as 7.
     */
    public final int changed;
    /**
     * Forwarded as captured for kinds 0 and 2, and through Flags.updateChanged for kind 1.
     */
    public final int defaults;

    public ContentLambda(ModifierChain modifier, ContentSettings state, PaddingValues padding, VerticalSpacing spacing, AlignmentRule alignment, FlingHandler fling, boolean z, FontCallback content, int i, int i2) {
        super(2);
        this.kind = 0;
        this.modifier = modifier;
        this.stateOrAction = state;
        this.contentPadding = padding;
        this.arrangementOrShape = spacing;
        this.alignmentOrColors = alignment;
        this.flingOrBorder = fling;
        this.flag = z;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Takes the same values as the first constructor in a different parameter order and selects
     * the lazy column branch instead.
     */
    public ContentLambda(ModifierChain modifier, ContentSettings state, PaddingValues padding, FlingHandler fling, boolean z, AlignmentRule alignment, VerticalSpacing spacing, FontCallback content, int i, int i2) {
        super(2);
        this.kind = 1;
        this.modifier = modifier;
        this.stateOrAction = state;
        this.contentPadding = padding;
        this.flingOrBorder = fling;
        this.flag = z;
        this.alignmentOrColors = alignment;
        this.arrangementOrShape = spacing;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Button form: the click action goes into stateOrAction, and shape, colors and border go into
     * the three Object fields.
     */
    public ContentLambda(Clock onClick, ModifierChain modifier, boolean z, HistogramInfo shape, ButtonPalette colors, Border border, PaddingValues padding, TriFunction content, int i, int i2) {
        super(2);
        this.kind = 2;
        this.stateOrAction = onClick;
        this.modifier = modifier;
        this.flag = z;
        this.arrangementOrShape = shape;
        this.alignmentOrColors = colors;
        this.flingOrBorder = border;
        this.contentPadding = padding;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeSession composer = (ComposeSession) obj;
                ((Number) obj2).intValue();
                // The flags sent on are derived only from the captured changed value, independent
                // of the int passed to invoke.
                int flags = Flags.updateChanged(this.changed | 1);
                FlingHandler fling = (FlingHandler) this.flingOrBorder;
                int i = this.defaults;
                ModifierChain modifier = this.modifier;
                ContentSettings state = (ContentSettings) this.stateOrAction;
                PaddingValues paddingValues = this.contentPadding;
                VerticalSpacing spacing = (VerticalSpacing) this.arrangementOrShape;
                AlignmentRule alignment = (AlignmentRule) this.alignmentOrColors;
                boolean z = this.flag;
                FontSupport.renderWithDefaults(flags, i, (kotlin.jvm.functions.Function1) this.content, composer, alignment, modifier, fling, spacing, paddingValues, state, z);
                return UnitValue.INSTANCE;
            case 1:
                ComposeSession composer2 = (ComposeSession) obj;
                ((Number) obj2).intValue();
                int flags2 = Flags.updateChanged(this.changed | 1);
                // Only this branch also runs defaults through Flags.updateChanged before
                // forwarding it.
                int flags3 = Flags.updateChanged(this.defaults);
                AlignmentRule alignment2 = (AlignmentRule) this.alignmentOrColors;
                VerticalSpacing spacing2 = (VerticalSpacing) this.arrangementOrShape;
                ModifierChain modifier2 = this.modifier;
                ContentSettings state2 = (ContentSettings) this.stateOrAction;
                PaddingValues paddingValues2 = this.contentPadding;
                FlingHandler fling2 = (FlingHandler) this.flingOrBorder;
                boolean z2 = this.flag;
                AppHelpers.lazyColumn(flags2, flags3, (FontCallback) this.content, composer2, alignment2, modifier2, fling2, spacing2, paddingValues2, state2, z2);
                return UnitValue.INSTANCE;
            default:
                ComposeSession composer3 = (ComposeSession) obj;
                ((Number) obj2).intValue();
                int flags4 = Flags.updateChanged(this.changed | 1);
                PaddingValues paddingValues3 = this.contentPadding;
                int i2 = this.defaults;
                Buttons.button((Clock) this.stateOrAction, this.modifier, this.flag, (HistogramInfo) this.arrangementOrShape, (ButtonPalette) this.alignmentOrColors, (Border) this.flingOrBorder, paddingValues3, (TriFunction) this.content, composer3, flags4, i2);
                return UnitValue.INSTANCE;
        }
    }
}
