/*
 * Wraps one ItemProvider item as a two-argument composable function. Kind 0 serves as the restart
 * block that ItemProvider.renderItem registers, and kind 1 renders the item unless the composer
 * can skip it.
 */
package app.lazy;

import core.UnitValue;
import functions.BiFunction;
import internal.LambdaBase;
import runtime.ComposeSession;
import runtime.Flags;

public final class ItemContentLambda extends LambdaBase implements BiFunction {
    public final int kind;
    public final ItemProvider provider;
    public final int index;
    public final Object key;

    public ItemContentLambda(int i, Object obj, ItemProvider itemProvider) {
        super(2);
        this.kind = 1;
        this.provider = itemProvider;
        this.index = i;
        this.key = obj;
    }

    public ItemContentLambda(ItemProvider itemProvider, int i, Object obj, int i2) {
        super(2);
        this.kind = 0;
        this.provider = itemProvider;
        this.index = i;
        this.key = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ComposeSession composer = (ComposeSession) obj;
                ((Number) obj2).intValue();
                // A restart always passes change flags derived from 1 rather than the incoming
                // int.
                int flags = Flags.updateChanged(1);
                Object obj3 = this.key;
                this.provider.renderItem(this.index, flags, composer, obj3);
                return UnitValue.INSTANCE;
            default:
                ComposeSession composer2 = (ComposeSession) obj;
                // Skips only when the low two bits of the incoming flags equal 2 and the composer
                // is skipping; otherwise it renders with change flags 0. For example, incoming
                // flags 3 always render.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    ItemProvider itemProvider = this.provider;
                    Object obj4 = this.key;
                    itemProvider.renderItem(this.index, 0, composer2, obj4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}
