// Stands in for Compose's PaddingValues (a button's content padding, left out).
package app.render;

public final class Padding {
    public Padding(float start, float top, float end, float bottom) {
    }
}
