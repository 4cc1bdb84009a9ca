// Stand-in: kotlinx.coroutines.Job under a made-up name: holds a launched job; the real job does the work.
package coroutines;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public class ActiveJob {
    public final Job job;

    public ActiveJob(Job job) {
        this.job = job;
    }

    public void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    public boolean isActive() {
        return job.isActive();
    }
}
