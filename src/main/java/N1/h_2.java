package N1;

import kotlin.jvm.internal.Ref;

/**
 * The recording analyzer's two small lambdas under their R8 name: kind 1 is the replay clock (the ms
 * held in a LongRef), kind 2 checks that the replay's job, if any, is still active.
 */
public final class h_2 implements F1.a_2 {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object b() {
        if (kind == 1) return ((Ref.LongRef) target).element;
        if (target != null) P1.z_2.g((P1.W_2) target);
        return s1.n_2.a;
    }
}
