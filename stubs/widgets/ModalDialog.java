// Stands in for Compose's material3 AlertDialog under a made-up name (the renderer's dialog).
package widgets;

public final class ModalDialog {
    public static void show(Object onDismiss, Object confirmButton, Object modifier, Object dismissButton, Object title, Object text, Object shape,
            long containerColor, long iconColor, long titleColor, long textColor, float elevation, Object properties, runtime.Composer c,
            int changed, int defaults) {
        runtime.Widgets.dialog(c, confirmButton, dismissButton, title, text);
    }
}
