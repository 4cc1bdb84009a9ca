// Stand-in: a Modifier.Node that is also the LayoutCoordinates of its layout node, under a made-up name.
package modifiers;

public class ModifierNode implements input.NodeHolder {
    public node.UiNode node;
    public node.LayoutNode layoutNode;
}
