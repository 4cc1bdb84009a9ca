/*
 * In-progress SyncState variant with a phase and done and total counters; equals, hashCode and
 * toString cover all three fields.
 */
package app.recording;

/** Estado em andamento: fase e progresso. */
public final class WorkingState implements SyncState {

    public final String phase;
    public final long done;
    public final long total;

    public WorkingState(String str, long j, long j2) {
        this.phase = str;
        this.done = j;
        this.total = j2;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WorkingState)) {
            return false;
        }
        WorkingState workingState = (WorkingState) other;
        return G1.Intrinsics.areEqual(this.phase, workingState.phase) && this.done == workingState.done && this.total == workingState.total;
    }

    public final int hashCode() {
        // Folds the phase hash, done and total together through B.m_2.b and a 31 multiplier; a
        // null phase throws here, as the constructor does not check it.
        return Long.hashCode(this.total) + B.m_2.b(this.phase.hashCode() * 31, 31, this.done);
    }

    public final String toString() {
        return "Trabalhando(fase=" + this.phase + ", feitos=" + this.done + ", total=" + this.total + ")";
    }
}
