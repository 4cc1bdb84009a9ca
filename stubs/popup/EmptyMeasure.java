// Stand-in: Compose's measure policy of a Layout without children under a made-up name; the renderer's node keeps its default layout.
package popup;

public final class EmptyMeasure {
    public static final EmptyMeasure policy = new EmptyMeasure();
}
