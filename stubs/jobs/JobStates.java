// Stand-in: kotlinx.coroutines job-state helpers under a made-up name; the real JobSupportKt does the work.
package jobs;

public final class JobStates {
    public static final Object completingWaitingChildren = kotlinx.coroutines.JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private JobStates() {
    }

    public static Object unbox(Object state) {
        return kotlinx.coroutines.JobSupportKt.unboxState(state);
    }
}
