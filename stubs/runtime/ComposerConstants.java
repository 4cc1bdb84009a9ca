// Stands in for Compose's Composer.Companion under a made-up name: empty is the empty-slot marker.
package runtime;

public final class ComposerConstants {
    public static final SentinelValue empty = G.l_2.a;
}
