// Stand-in: Compose's RoundRect under a made-up name: the packed radii of its four corners.
package geometry;

public final class SnapshotList {
    public long topLeft, topRight, bottomRight, bottomLeft;
}
