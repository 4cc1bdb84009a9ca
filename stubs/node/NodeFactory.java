// Stands in for Compose's node constructor type under a made-up name.
package node;

public interface NodeFactory {
}
