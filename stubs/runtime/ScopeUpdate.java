// Stands in for Compose's RecomposeScope under a made-up name (block = the restart block); the stand-in restarts from the root.
package runtime;

public class ScopeUpdate {
    public Object block;
}
