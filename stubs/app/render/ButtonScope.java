// Stands in for Compose's LocalContext and LocalView under a made-up name; the composer gives the host's context and view.
package app.render;

public final class ButtonScope {
    public static final runtime.StaticLocal context = new runtime.StaticLocal(), view = new runtime.StaticLocal();
}
