// Stand-in: Compose's popup host state under a made-up name: the popup view and what places it.
package popup;

public final class ActiveChunk {
    public final PopupView view;
    public Object onDismiss;
    public PositionProvider position;
    public unit.LayoutDirection direction;

    public ActiveChunk(Object onDismiss, PositionProvider position, android.view.View host, unit.LayoutDirection direction, unit.Density density,
            java.util.UUID id) {
        this.view = new PopupView(host.getContext());
        this.onDismiss = onDismiss;
        this.position = position;
        this.direction = direction;
    }
}
