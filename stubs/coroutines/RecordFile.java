// Stand-in: Compose's focus invalidation scheduler (the owner's onRequestApplyChangesListener) under a made-up name: runs the pass on the main looper.
package coroutines;

public class RecordFile {
    public void schedule(kotlin.jvm.functions.Function0<?> pass) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(pass::invoke);
    }
}
