// Stand-in: Compose's Modifier.Node under a made-up name: itself, attachment, neighbours in its chain, kind sets and its layout node's link.
package app.tree;

public class WaitingStatus {
    public WaitingStatus root = this, previous, next;
    public boolean attached;
    public int selfFlags, childFlags;
    public app.tree.ops.NodeLink link;
}
