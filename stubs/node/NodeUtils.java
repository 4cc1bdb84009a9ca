// Stand-in: Compose's requireLayoutNode under a made-up name.
package node;

public final class NodeUtils {
    public static LayoutNode layoutNodeOf(input.NodeHolder coordinates) {
        return ((modifiers.ModifierNode) coordinates).layoutNode;
    }
}
