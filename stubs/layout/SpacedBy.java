// Stands in for Compose's Arrangement.spacedBy under a made-up name.
package layout;

public final class SpacedBy extends r.g_2 {
    public SpacedBy(float space) {
        super(space);
    }
}
