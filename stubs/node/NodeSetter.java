// Stands in for Compose's node setter type under a made-up name.
package node;

public interface NodeSetter {
}
