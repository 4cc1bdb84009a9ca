// Stands in for Compose's layout-node constructor under its R8 name; the composer makes a LinearLayout.
package o0;

public final class n_2 implements nodes.NodeConstructor, node.NodeFactory {
}
