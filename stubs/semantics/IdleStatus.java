// Stand-in: Compose's SemanticsPropertyKey under a made-up name.
package semantics;

public final class IdleStatus {
    public final String name;

    public IdleStatus(String name) {
        this.name = name;
    }
}
