// Stand-in helper for the coroutine names: hands a real continuation and scope on under the names Java code casts to.
package y1;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation already of the renamed type, or null, returns as is; others get a forwarding
 * wrapper.
 */
public final class Continuations {
    private Continuations() {
    }

    public static w1.Continuation of(kotlin.coroutines.Continuation<?> real) {
        if (real == null || real instanceof w1.Continuation) return (w1.Continuation) real;
        @SuppressWarnings("unchecked")
        kotlin.coroutines.Continuation<Object> target = (kotlin.coroutines.Continuation<Object>) real;
        return new w1.Continuation() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }

    public static Object scope(Object value) {
        if (value instanceof kotlinx.coroutines.CoroutineScope && !(value instanceof P1.x_2)) {
            kotlinx.coroutines.CoroutineScope real = (kotlinx.coroutines.CoroutineScope) value;
            return (P1.CoroutineScope) real::getCoroutineContext;
        }
        return value;
    }
}
