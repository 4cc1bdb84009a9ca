// Stand-in: Compose's SemanticsNode under a made-up name: configuration, parent, children, layout node and bounds in the root.
package semantics;

import java.util.ArrayList;
import java.util.List;

public class Node {
    public final Config config = new Config();
    public final List<Node> children = new ArrayList<>();
    public final node.LayoutNode layoutNode = new node.LayoutNode();
    public Node parent;
    public geometry.Bounds bounds = new geometry.Bounds(0, 0, 0, 0);

    public Config config() {
        return config;
    }

    public Node parent() {
        return parent;
    }

    public geometry.Bounds boundsInRoot() {
        return bounds;
    }

    public static List children(Node node, int flags) {
        return node.children;
    }
}
