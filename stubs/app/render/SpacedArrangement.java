// Stands in for Compose's Arrangement.spacedBy under a made-up name.
package app.render;

public final class SpacedArrangement extends r.g_2 {
    public SpacedArrangement(float space) {
        super(space);
    }
}
