// Stand-in: Compose's Composition (what dispose() ends) under a made-up name.
package app.ui;

public interface DisposableContent {
    void dispose();
}
