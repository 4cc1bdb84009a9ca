// Stand-in: a leveled setting with its reference level under a made-up name (the library's own is not identified).
package compat;

public final class Palette {
    public static final Palette reference = new Palette(0);
    public final int level;

    public Palette(int level) {
        this.level = level;
    }
}
