// Stands in for ComposeUiNode (COMPANION) and for Compose's Modifier.Node (node, attached, kind sets, child) under a made-up name.
package node;

public class UiNode {
    public static final Object COMPANION = o0.i_2.b;
    public UiNode node = this, child;
    public boolean attached;
    public int kindSet, childKindSet;
}
