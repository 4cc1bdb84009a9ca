// Stand-in: Compose's BackwardsCompatNode under a made-up name: the element it wraps and the modifier-local keys it read.
package app.tree.ops;

public class LocalConsumerNode extends app.tree.WaitingStatus {
    public Object provider;
    public final java.util.HashSet<Object> keys = new java.util.HashSet<>();
}
