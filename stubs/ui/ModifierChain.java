// Stands in for Compose's modifier chain: keeps click, weight and padding (in dp); every other modifier is accepted and left out.
package ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Keeps modifiers as a linked chain and applies only weight, padding and click to an Android view
 * in apply. Of several paddings, only the latest in the chain applies, whereas Compose adds
 * stacked paddings together.
 */
public class ModifierChain implements Modifier, androidx.compose.ui.Modifier {
    final ModifierChain prev;
    final Object item;

    protected ModifierChain() {
        this(null, null);
    }

    ModifierChain(ModifierChain prev, Object item) {
        this.prev = prev;
        this.item = item;
    }

    public static ModifierChain of(Object m) {
        return m instanceof ModifierChain ? (ModifierChain) m : S.m_2.a;
    }

    /** item: a Float weight, float[] {start, top, end, bottom} padding, or a () -> Unit click. */
    public ModifierChain with(Object item) {
        return new ModifierChain(this, item);
    }

    public static ModifierChain padding(Object m, float start, float top, float end, float bottom) {
        return of(m).with(new float[] {start, top, end, bottom});
    }

    public ModifierChain then(Object other) {
        return of(other).onto(this);
    }

    @Override
    public S.p_2 d(S.p_2 other) {
        return of(other).onto(this);
    }

    ModifierChain onto(ModifierChain base) {
        return item == null ? base : prev.onto(base).with(item);
    }

    public void apply(View v) {
        Float weight = null;
        Object click = null;
        float[] pad = null;
        for (ModifierChain m = this; m != null; m = m.prev) {
            if (m.item instanceof Float && weight == null) weight = (Float) m.item;
            else if (m.item instanceof float[] && pad == null) pad = (float[]) m.item;
            else if (m.item != null && click == null && !(m.item instanceof Float) && !(m.item instanceof float[])) click = m.item;
        }
        if (v == null) return;
        float px = v.getResources().getDisplayMetrics().density;
        if (pad != null) v.setPadding(Math.round(pad[0] * px), Math.round(pad[1] * px), Math.round(pad[2] * px), Math.round(pad[3] * px));
        if (v.getLayoutParams() instanceof LinearLayout.LayoutParams && v.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) v.getLayoutParams();
            float w = weight == null ? 0 : weight;
            if (lp.weight != w) {
                lp.weight = w;
                if (((LinearLayout) v.getParent()).getOrientation() == LinearLayout.HORIZONTAL) lp.width = w > 0 ? 0 : -2;
                else lp.height = w > 0 ? 0 : -2;
                v.setLayoutParams(lp);
            }
        }
        Object onClick = click;
        if (onClick != null) v.setOnClickListener(x -> runtime.Widgets.click(onClick));
        else if (!(v instanceof Button) && v.hasOnClickListeners()) {
            v.setOnClickListener(null);
            v.setClickable(false);
        }
    }
}
