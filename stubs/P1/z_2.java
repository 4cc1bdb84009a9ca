// Stand-in: kotlinx.coroutines builders under their R8 name (r = launch with defaults, g/h = ensureActive).
package P1;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

public final class z_2 {
    private z_2() {
    }

    @SuppressWarnings("unchecked")
    public static kotlinx.coroutines.Job r(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, F1.e_2 block, int defaults) {
        // The defaults mask is ignored here: only a null context becomes EmptyCoroutineContext,
        // and start is always DEFAULT.
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2) block);
    }

    public static void g(kotlinx.coroutines.Job job) {
        JobKt.ensureActive(job);
    }

    public static void h(CoroutineContext context) {
        JobKt.ensureActive(context);
    }
}
