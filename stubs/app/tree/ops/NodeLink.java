// Stand-in: Compose's LayoutNode (as an ancestor walk) under a made-up name: its node chain and its parent.
package app.tree.ops;

public class NodeLink {
    public app.util.NodeSequence chain;
    public NodeLink parent;

    public NodeLink next() {
        return parent;
    }
}
