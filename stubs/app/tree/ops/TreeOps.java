// Stand-in: Compose's node-tree walks under a made-up name: a node's layout node, popping a stack, and pushing child layout nodes (the stand-in's nodes have none).
package app.tree.ops;

import app.tree.WaitingStatus;

public final class TreeOps {
    public static NodeLink linkOf(Object node) {
        return ((WaitingStatus) node).link;
    }

    public static WaitingStatus nextOrNull(I.d_2 stack) {
        return stack == null || !stack.l() ? null : (WaitingStatus) stack.n(stack.f - 1);
    }

    public static void pushChildren(I.d_2 stack, WaitingStatus node) {
    }
}
