// Stand-in: Compose's LayoutDirection under a made-up name.
package units;

public enum Direction {
    Ltr, Rtl
}
