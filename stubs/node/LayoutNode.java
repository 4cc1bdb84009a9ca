// Stand-in: Compose's LayoutNode under a made-up name: its place order and its chain's outer coordinator.
package node;

public class LayoutNode {
    public final Nodes nodes = new Nodes();
    public int placeOrder;

    public int placeOrder() {
        return placeOrder;
    }

    public static final class Nodes {
        public Object outerCoordinator = new Coordinator();
    }
}
