// Stands in for Compose's Row and Column measure policies: the node becomes a horizontal or vertical LinearLayout.
package app.render;

public final class Policy implements N_2, RowPolicy, ColumnPolicy, layout.RowPolicy, r.u_2, HistogramInfo {
    public static final Policy ROW = new Policy(true), COLUMN = new Policy(false);
    public final boolean row;

    private Policy(boolean row) {
        this.row = row;
    }
}
