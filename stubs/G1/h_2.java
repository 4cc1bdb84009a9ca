// Stand-in: kotlin.jvm.internal.FunctionReference under its R8 name (e = the bound receiver).
package G1;

public class h_2 implements kotlin.jvm.internal.FunctionBase<Object> {
    public final Object e;
    private final int arity;
    private final String name;

    /**
     * Owner, signature and flags are dropped here. Kotlin's FunctionReference keeps them for
     * equality and reflection.
     */
    public h_2(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.arity = arity;
        this.e = receiver;
        this.name = name;
    }

    public h_2(int arity, Class owner, String name, String signature, int flags) {
        this(arity, flags, owner, null, name, signature);
    }

    @Override
    public int getArity() {
        return arity;
    }

    public String getName() {
        return name;
    }
}
