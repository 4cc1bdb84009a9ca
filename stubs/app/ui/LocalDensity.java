// Stands in for Compose's LocalDensity, LocalLayoutDirection and LocalViewConfiguration under a made-up name.
package app.ui;

public final class LocalDensity {
    public static final runtime.StaticLocal density = p0.j0_2.f, layoutDirection = platform.Locals.layoutDirection, viewConfig = new runtime.StaticLocal();
}
