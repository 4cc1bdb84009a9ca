// Stand-in: kotlinx.coroutines.Job under a made-up name: a launched job.
package tasks;

public final class UploadJob extends coroutines.ActiveJob {
    public UploadJob(kotlinx.coroutines.Job job) {
        super(job);
    }
}
