// Stand-in: a pending owner callback under a made-up name (kind 23: a modifier-locals update); equal tasks are one.
package app.util;

public final class InvalidationTask {
    public final int kind;
    public final Object target;

    public InvalidationTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof InvalidationTask && ((InvalidationTask) other).kind == kind && ((InvalidationTask) other).target == target;
    }

    @Override
    public int hashCode() {
        return kind * 31 + System.identityHashCode(target);
    }
}
