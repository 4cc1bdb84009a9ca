// Stand-in for Compose's focus-tree node order under a made-up name: COMPARATOR; the stand-in keeps no tree, so nodes keep their order.
package app.tree.ops;

import java.util.Comparator;

public class NodeLink {
    public static final Comparator<Object> COMPARATOR = (a, b) -> 0;
}
