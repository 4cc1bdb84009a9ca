// Stand-in: foundation's FlingBehavior under a made-up name (the renderer's p.m_2).
package gestures;

public final class FlingHandler extends p.m_2 {
    public FlingHandler(m.y_2 decay) {
        super(decay);
    }
}
