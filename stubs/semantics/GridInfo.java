// Stand-in: Compose's CollectionInfo under a made-up name.
package semantics;

public final class GridInfo {
    public final int rowCount, columnCount;

    public GridInfo(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}
