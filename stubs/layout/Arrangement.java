// Stands in for Compose's Arrangement under a made-up name.
package layout;

public interface Arrangement {
}
