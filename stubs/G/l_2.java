// Stands in for Compose's Composer.Companion under its R8 name: a is the empty-slot marker.
package G;

public final class l_2 {
    public static final W_2 a = new W_2();
}
