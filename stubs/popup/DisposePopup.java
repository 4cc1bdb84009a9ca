// Stand-in: Compose's popup DisposableEffect block under a made-up name: disposing it disposes the popup's composition.
package popup;

public final class DisposePopup implements functions.FontCallback {
    final ActiveChunk chunk;

    public DisposePopup(ActiveChunk chunk, int kind) {
        this.chunk = chunk;
    }

    @Override
    public Object invoke(Object scope) {
        return (Runnable) chunk.view::dispose;
    }
}
