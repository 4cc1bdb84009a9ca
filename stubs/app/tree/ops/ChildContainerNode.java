// Stand-in: Compose's DelegatingNode under a made-up name: its first delegate.
package app.tree.ops;

public class ChildContainerNode extends app.tree.WaitingStatus {
    public app.tree.WaitingStatus child;
}
