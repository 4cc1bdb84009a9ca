// Stand-in: Compose's popup SideEffect under a made-up name: hands the current dismiss action, position and direction to the popup.
package popup;

public final class UpdatePopup implements functions.Clock {
    final ActiveChunk chunk;
    final Object onDismiss;
    final PositionProvider position;
    final unit.LayoutDirection direction;

    public UpdatePopup(ActiveChunk chunk, Object onDismiss, PositionProvider position, unit.LayoutDirection direction, int kind) {
        this.chunk = chunk;
        this.onDismiss = onDismiss;
        this.position = position;
        this.direction = direction;
    }

    @Override
    public Object invoke() {
        chunk.onDismiss = onDismiss;
        chunk.position = position;
        chunk.direction = direction;
        return s1.n_2.a;
    }
}
