// Stand-in for Compose's LayoutNode under a made-up name: its node chain and parent for the ancestor walk, and the focus-tree order (COMPARATOR; the stand-in keeps no tree, so nodes keep their order).
package app.tree.ops;

import java.util.Comparator;

public class NodeLink {
    public static final Comparator<Object> COMPARATOR = (a, b) -> 0;
    public app.util.NodeSequence chain;
    public NodeLink parent;

    public NodeLink next() {
        return parent;
    }
}
