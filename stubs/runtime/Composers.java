// Stands in for Compose's Composer.Companion under a made-up name: EMPTY is the empty-slot marker.
package runtime;

public final class Composers {
    public static final G.W_2 EMPTY = G.l_2.a;
}
