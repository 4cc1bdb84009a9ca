// Stand-in: Compose's SemanticsConfiguration under a made-up name: values by key.
package semantics;

public final class Config {
    public final java.util.HashMap<IdleStatus, Object> values = new java.util.HashMap<>();
}
