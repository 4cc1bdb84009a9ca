// Stands in for a restart block under a made-up name: its arguments only, as the renderer recomposes from the root.
package widgets;

public final class ColumnLambda {
    public final Object[] args;

    public ColumnLambda(int changed, int kind, Object modifier, Object content) {
        args = new Object[] {changed, kind, modifier, content};
    }
}
