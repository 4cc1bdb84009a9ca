// Stands in for Compose's RecomposeScope under a made-up name (updateBlock = the restart block); the stand-in restarts from the root.
package runtime;

public final class RecomposeScope extends ScopeUpdate {
    public Object updateBlock;
}
