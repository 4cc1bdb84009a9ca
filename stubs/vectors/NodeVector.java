// Stand-in: Compose's MutableVector of Modifier.Node under a made-up name.
package vectors;

public final class NodeVector extends ObjectVector {
    public NodeVector(Object[] content) {
        super(content);
    }
}
