// Stands in for Compose's compound-key-hash node setter type under a made-up name.
package node;

public interface KeySetter extends NodeSetter {
}
