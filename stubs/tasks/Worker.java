// Stand-in: kotlinx.coroutines launch under a made-up name, returning the job as an UploadJob.
package tasks;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Worker {
    private Worker() {
    }

    public static UploadJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return new UploadJob(coroutines.StateMachine.launch(scope, context, block, defaults));
    }
}
