// Stand-in: Compose's Alignment.CenterVertically under a made-up name.
package modifiers;

public final class Placements {
    public static final VerticalPlacement centerVertically = S.b_2.n;
}
