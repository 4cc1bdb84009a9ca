// Stand-in: Compose's Composer companion under its R8 name (a the empty-slot marker).
package G;

public final class l_2 {
    public static final W_2 a = new W_2();
}
