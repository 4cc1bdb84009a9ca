// Stand-in: kotlinx.coroutines.Dispatchers under a made-up name (Default as a Scheduler).
package coroutines;

public final class Dispatchers {
    public static final scheduling.Scheduler Default = new scheduling.Scheduler(kotlinx.coroutines.Dispatchers.getDefault());

    private Dispatchers() {
    }
}
