// Stands in for Compose's focus-owner callback under its R8 name: f the root target, c what runs while it is inactive.
package androidx.compose.ui.focus;

public final class b_2 {
    public app.focus.FocusTarget f;
    public kotlin.jvm.functions.Function0<?> c;
}
