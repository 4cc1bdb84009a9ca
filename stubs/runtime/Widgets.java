// Stands in for Compose's material widgets and layouts: each becomes an Android view in the composer's tree; clicks and typing call the code's handlers.
package runtime;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.Switch;
import android.widget.TextView;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Widgets {
    static final int TEXT = 0x7e57, BUTTON = 0xb077, CHIP = 0xc41b, SWITCH = 0x5317, FIELD = 0xf1e1, PROGRESS = 0x9e0, SPACER = 0x59ac,
            LAZY = 0x1a2, ITEM = 0x17e;

    private Widgets() {
    }

    static Composer c(Object composer) {
        return (Composer) composer;
    }

    public static void click(Object fn) {
        if (fn != null) ((kotlin.jvm.functions.Function0) fn).invoke();
    }

    static void text(TextView t, CharSequence s) {
        if (!TextUtils.equals(t.getText(), s)) t.setText(s);
    }

    /** Text: a TextView, or part of the enclosing button's, chip's or field's label. Colours and sizes are Compose's packed longs (0: default). */
    public static void text(Object composer, CharSequence s, Object mod, long color, long fontSize, boolean bold, int maxLines) {
        Composer c = c(composer);
        // When an enclosing button, chip or field is collecting its label, leaf gives null and the
        // string is added to that label. Compose would instead draw a separate text node inside
        // the button.
        TextView t = (TextView) c.leaf(TEXT, TextView::new, null);
        if (t == null) {
            c.toLabel(s);
        } else {
            text(t, s);
            if (color != 0) t.setTextColor((int) (color >>> 32));
            if ((fontSize >>> 32) == 1) t.setTextSize(TypedValue.COMPLEX_UNIT_SP, Float.intBitsToFloat((int) fontSize));
            if (t.getTypeface() == null || t.getTypeface().isBold() != bold) t.setTypeface(null, bold ? 1 : 0);
            if (t.getMaxLines() != maxLines) t.setMaxLines(maxLines);
            ui.ModifierChain.of(mod).apply(t);
        }
        c.endNode();
    }

    /** Button, OutlinedButton, TextButton: a Button whose label is the texts of its content. */
    public static void button(Object composer, Object onClick, Object mod, boolean enabled, Object content) {
        Composer c = c(composer);
        StringBuilder label = new StringBuilder();
        Button b = (Button) c.leaf(BUTTON, Button::new, label);
        Composer.call(content, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, null, c);
        if (b != null) {
            b.setAllCaps(false);
            text(b, label);
            b.setEnabled(enabled);
            ui.ModifierChain.of(mod).apply(b);
            b.setOnClickListener(v -> {
                if (v.isEnabled()) click(onClick);
            });
        }
        c.endNode();
    }

    /** FilterChip and Tab: a CheckBox showing selected; a tap calls onClick and the box keeps showing selected. */
    public static void chip(Object composer, boolean selected, Object onClick, Object mod, boolean enabled, Object label) {
        Composer c = c(composer);
        StringBuilder text = new StringBuilder();
        CheckBox b = (CheckBox) c.leaf(CHIP, CheckBox::new, text);
        Composer.call(label, androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, null, c);
        if (b != null) {
            text(b, text);
            b.setChecked(selected);
            b.setEnabled(enabled);
            ui.ModifierChain.of(mod).apply(b);
            b.setOnClickListener(v -> {
                b.setChecked(selected);
                if (v.isEnabled()) click(onClick);
            });
        }
        c.endNode();
    }

    /** Switch: controlled; a tap calls onCheckedChange(!checked) and the switch keeps showing checked. */
    public static void toggle(Object composer, boolean checked, Object onCheckedChange, Object mod, boolean enabled) {
        Composer c = c(composer);
        Switch s = (Switch) c.leaf(SWITCH, Switch::new, null);
        if (s != null) {
            s.setChecked(checked);
            s.jumpDrawablesToCurrentState(); // no thumb animation: under the test looper it never ends
            s.setEnabled(enabled);
            ui.ModifierChain.of(mod).apply(s);
            s.setOnClickListener(v -> {
                s.setChecked(checked);
                s.jumpDrawablesToCurrentState();
                if (v.isEnabled() && onCheckedChange != null) ((kotlin.jvm.functions.Function1) onCheckedChange).invoke(!checked);
            });
        }
        c.endNode();
    }

    static final class Watcher implements TextWatcher {
        Object onChange;
        boolean setting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!setting && onChange != null) ((kotlin.jvm.functions.Function1) onChange).invoke(s.toString());
        }
    }

    /** OutlinedTextField: an EditText with its label (or placeholder) as hint; typing calls onValueChange. keyboardType 6 email, 7 password. */
    public static void field(Object composer, String value, Object onChange, Object mod, boolean enabled, Object label, Object placeholder,
            boolean hidden, int keyboardType) {
        Composer c = c(composer);
        EditText e = (EditText) c.leaf(FIELD, ctx -> {
            EditText t = new EditText(ctx);
            Watcher w = new Watcher();
            t.addTextChangedListener(w);
            t.setTag(w);
            return t;
        }, null);
        String hint = c.capture(label);
        if (hint == null) hint = c.capture(placeholder);
        if (e != null) {
            Watcher w = (Watcher) e.getTag();
            w.onChange = onChange;
            w.setting = true;
            int type = InputType.TYPE_CLASS_TEXT | (hidden || keyboardType == 7 ? InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : keyboardType == 6 ? InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS : 0);
            if (e.getInputType() != type) e.setInputType(type);
            if (!TextUtils.equals(e.getHint(), hint)) e.setHint(hint);
            if (!e.getText().toString().equals(value == null ? "" : value)) {
                e.setText(value);
                e.setSelection(e.length());
            }
            e.setEnabled(enabled);
            ui.ModifierChain.of(mod).apply(e);
            w.setting = false;
        }
        c.endNode();
    }

    /** LinearProgressIndicator: determinate when progress (a () -> Float) is given. */
    public static void progress(Object composer, Object progress, Object mod) {
        Composer c = c(composer);
        ProgressBar p = (ProgressBar) c.leaf(PROGRESS, ctx -> new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal), null);
        if (p != null) {
            p.setIndeterminate(progress == null);
            if (progress != null) {
                p.setMax(1000);
                // Progress is kept in 1000 whole steps, so a fraction of 0.4567 shows as 457 of
                // 1000. Compose's indicator draws the fraction continuously.
                p.setProgress(Math.round(((Number) ((kotlin.jvm.functions.Function0) progress).invoke()).floatValue() * 1000));
            }
            ui.ModifierChain.of(mod).apply(p);
        }
        c.endNode();
    }

    public static void spacer(Object composer, Object mod) {
        Composer c = c(composer);
        View s = c.leaf(SPACER, Space::new, null);
        if (s != null) ui.ModifierChain.of(mod).apply(s);
        c.endNode();
    }

    /** Row or Column (as a LinearLayout) with content composed in it; scope is the content's receiver. */
    public static void layout(Object composer, boolean row, Object mod, Object content, Object scope) {
        Composer c = c(composer);
        c.startNode();
        c.useNode();
        c.set(row ? app.render.Policy.ROW : app.render.Policy.COLUMN);
        c.set(ui.ModifierChain.of(mod));
        Composer.call(content, scope, null, c);
        c.endNode();
    }

    /** AlertDialog: a column in place: title, text, then the dismiss and confirm buttons in a row. */
    public static void dialog(Object composer, Object confirm, Object dismiss, Object title, Object text) {
        Composer c = c(composer);
        layout(c, false, null, (kotlin.jvm.functions.Function0<Object>) () -> {
            Composer.call(title, null, null, c);
            Composer.call(text, null, null, c);
            layout(c, true, null, (kotlin.jvm.functions.Function0<Object>) () -> {
                Composer.call(dismiss, null, null, c);
                Composer.call(confirm, null, null, c);
                return kotlin.Unit.INSTANCE;
            }, null);
            return kotlin.Unit.INSTANCE;
        }, null);
    }

    /** LazyColumn: a column with every item of the scope's intervals composed, keyed by the item key if given. */
    public static void lazyColumn(Object composer, Object mod, Object content) {
        Composer c = c(composer);
        LinearLayout l = (LinearLayout) c.leaf(LAZY, ctx -> {
            LinearLayout v = new LinearLayout(ctx);
            v.setOrientation(LinearLayout.VERTICAL);
            return v;
        }, null);
        if (l != null) ui.ModifierChain.of(mod).apply(l);
        LazyScope scope = new LazyScope();
        ((kotlin.jvm.functions.Function1) content).invoke(scope);
        // Every item of every interval is composed at once, whereas Compose's LazyColumn composes
        // only the items in view. The scope's items list holds triples of count, key and item
        // content.
        for (int n = 0; n < scope.items.size(); n += 3) {
            int count = (Integer) scope.items.get(n);
            Object key = scope.items.get(n + 1), item = scope.items.get(n + 2);
            for (int i = 0; i < count; i++) {
                Object k = key == null ? null : ((kotlin.jvm.functions.Function1) key).invoke(i);
                c.start(k == null ? ITEM : k.hashCode(), false);
                Composer.call(item, scope, i, c);
                c.endGroup();
            }
        }
        c.endNode();
    }
}
