// Stand-in: Compose's DefaultFlingBehavior under its R8 name: a fling that follows a decay.
package p;

public class m_2 {
    public final m.y_2 decay;

    public m_2(m.y_2 decay) {
        this.decay = decay;
    }
}
