// Stands in for Compose's RowScope under a made-up name.
package app.render;

public interface RowScope extends O_2 {
}
