// Stands in for Compose's ViewConfiguration under a made-up name.
package app.ui;

public interface ReadJsonFile {
}
