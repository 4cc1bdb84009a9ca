// Stands in for a Compose composition local of the theme under a made-up name.
package material;

public final class ThemeLocals {
    public static final runtime.StaticLocal LOCAL = new runtime.StaticLocal();
}
