// Stand-in: kotlin.jvm.internal.Ref.IntRef under its R8 name (d = element).
package G1;

public final class t_2 {
    public int d;
}
