package app.recordings;

import P1.W_2;
import P1.z_2;

import s1.n_2;

/**
 * Turns a byte count from an upload into a cumulative progress report (offset + sent, total) for
 * the sink.
 */
public final class ProgressReporter implements F1.c_2 {
    public final F1.e_2 sink;
    public final long total;
    public final long offset;
    public final W_2 source;

    public ProgressReporter(W_2 source, F1.e_2 sink, long offset, long total) {
        this.source = source;
        this.sink = sink;
        this.offset = offset;
        this.total = total;
    }

    @Override
    public final Object h(Object value) {
        long sent = ((Long) value).longValue();
        W_2 job = this.source;
        if (job != null) {
            // When a job is set, z_2.g is run on it before every report.
            z_2.g(job);
        }
        Long current = offset + sent;
        Long max = total;
        F1.e_2 sink = this.sink;
        sink.g(current, max);
        return n_2.a;
    }
}
