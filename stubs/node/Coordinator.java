// Stand-in: Compose's NodeCoordinator under a made-up name: its size, tail node and position in the root.
package node;

public class Coordinator {
    public final UiNode tail = new UiNode();
    public long size, position;

    public long localToRoot(long local) {
        return geometry.Offset.plus(local, position);
    }
}
