// Stands in for Compose's material3 Button under a made-up name (material.Buttons' button).
package widgets;

public final class Buttons extends material.Buttons {
}
