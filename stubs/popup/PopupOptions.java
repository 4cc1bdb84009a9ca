// Stand-in: Compose's PopupProperties under a made-up name.
package popup;

public final class PopupOptions {
    public final int flags;
    public final boolean focusable, dismissOnBack;

    public PopupOptions(int flags, boolean focusable, boolean dismissOnBack) {
        this.flags = flags;
        this.focusable = focusable;
        this.dismissOnBack = dismissOnBack;
    }
}
