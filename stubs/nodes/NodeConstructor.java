// Stands in for Compose's node constructor type under a made-up name.
package nodes;

public interface NodeConstructor {
}
