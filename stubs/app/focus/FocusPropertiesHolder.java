// Stand-in: Compose's FocusPropertiesModifierNode under a made-up name.
package app.focus;

public interface FocusPropertiesHolder {
}
