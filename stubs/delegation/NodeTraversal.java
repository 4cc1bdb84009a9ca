// Stand-in: Compose's node-tree walk helpers under a made-up name: pop a node off a stack, push child layout nodes (the stand-in's nodes have none).
package delegation;

public final class NodeTraversal {
    public static node.UiNode pop(vectors.NodeVector stack) {
        return stack == null || !stack.isNotEmpty() ? null : (node.UiNode) stack.removeAt(stack.size - 1);
    }

    public static void addChildren(vectors.NodeVector stack, node.UiNode node) {
    }
}
