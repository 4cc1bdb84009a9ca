// Stands in for Compose's fillMaxWidth under a made-up name.
package app.render;

public final class Fills {
    public static androidx.compose.foundation.layout.FillElement fullWidth() {
        return androidx.compose.foundation.layout.c_2.a;
    }
}
