// Stand-in: kotlin.jvm.internal.Ref.BooleanRef under its R8 name (d = element).
package G1;

public final class q_2 {
    public boolean d;

    public q_2(int unused) {
    }
}
