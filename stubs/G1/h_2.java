// Stand-in: kotlin.jvm.internal.FunctionReference under its R8 name (e = the bound receiver).
package G1;

public class h_2 extends kotlin.jvm.internal.FunctionReference {
    public final Object e;

    public h_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
        this.e = receiver;
    }
}
