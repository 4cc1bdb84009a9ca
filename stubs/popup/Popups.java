// Stand-in: Compose's Popup under a made-up name; the renderer composes its content in place.
package popup;

public final class Popups {
    public static void show(PositionProvider position, Object onDismiss, PopupOptions options, Object content, runtime.Composer c, int changed,
            int defaults) {
        runtime.Composer.call(content, null, null, c);
    }
}
