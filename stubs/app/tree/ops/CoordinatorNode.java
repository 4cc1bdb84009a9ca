// Stand-in: the tail node of a layout node's modifier chain (Compose's TailModifierNode) under a made-up name.
package app.tree.ops;

public class CoordinatorNode extends app.tree.WaitingStatus {
}
