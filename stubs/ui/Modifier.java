// Stands in for Compose's Modifier under a made-up name.
package ui;

public interface Modifier extends modifiers.Settings {
}
