// Stand-in: kotlin.jvm.internal.Ref.LongRef under its R8 name (d = element).
package G1;

public final class u_2 {
    public long d;
}
