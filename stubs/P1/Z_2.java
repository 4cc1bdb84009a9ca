// Stand-in: a bound function reference under its R8 name: invokes the named method of the receiver.
package P1;

import java.lang.reflect.Method;

public final class Z_2 extends G1.h_2 implements F1.a_2, F1.c_2, F1.e_2 {
    public Z_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public Object b() {
        return invokeNamed();
    }

    @Override
    public Object h(Object p1) {
        return invokeNamed(p1);
    }

    @Override
    public Object g(Object p1, Object p2) {
        return invokeNamed(p1, p2);
    }

    /**
     * This finds the receiver's first public method with this name and argument count, drops its
     * result and returns s1.n_2.a, unlike a compiled function reference, which returns what the
     * target returns.
     */
    private Object invokeNamed(Object... args) {
        try {
            for (Method method : e.getClass().getMethods()) {
                if (method.getName().equals(getName()) && method.getParameterCount() == args.length) {
                    method.invoke(e, args);
                    return s1.n_2.a;
                }
            }
            throw new NoSuchMethodException(getName());
        } catch (java.lang.reflect.InvocationTargetException failure) {
            throw failure.getCause() instanceof RuntimeException ? (RuntimeException) failure.getCause() : new RuntimeException(failure.getCause());
        } catch (ReflectiveOperationException failure) {
            throw new IllegalStateException(failure);
        }
    }
}
