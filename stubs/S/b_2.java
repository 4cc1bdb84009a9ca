// Stands in for Compose's Alignment companion under its R8 name: m Top, n CenterVertically, p Start.
package S;

public final class b_2 {
    public static final ui.Alignment m = new ui.Alignment(), n = new ui.Alignment(), p = new ui.Alignment();
}
