// Stand-in: Compose's RecomposeScope under its R8 name (d the block that recomposes it).
package G;

public final class t0_2 {
    public kotlin.jvm.functions.Function2 d;
}
