// Stands in for Compose's node setters under their R8 name: one setter that applies any value (policy or modifier) to the node.
package o0;

public final class h_2 implements nodes.NodeSetter, node.KeySetter {
}
