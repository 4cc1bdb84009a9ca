// Stand-in: kotlin.jvm.internal.FunctionReference under a made-up name; the same class as G1.h_2 (receiver = e, the bound receiver).
package jvm;

public abstract class MethodReference extends G1.h_2 {
    public final Object receiver;

    protected MethodReference(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
        this.receiver = receiver;
    }
}
