// Stands in for Compose's ColorScheme under a made-up name (the stand-in draws no theme colours).
package material;

public final class ColorPalette {
    public ColorPalette(long... colors) {
    }
}
