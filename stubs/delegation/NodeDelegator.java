// Stand-in: Compose's DelegatingNode under a made-up name: its first delegate.
package delegation;

public class NodeDelegator extends node.UiNode {
    public node.UiNode firstDelegate;
}
