/*
 * Draws one of the two texts of a LabelPair as composable content, chosen by the variant fixed at
 * construction.
 */
package app.recording;

// Mostra o primeiro ou o segundo texto do par, conforme a variante.
public final class LabelButtons implements F1.e_2 {
    public final int $recording;
    public final LabelPair $old;

    public LabelButtons(LabelPair labelPair, int i) {
        this.$recording = i;
        this.$old = labelPair;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Variant 0 draws the first text; any other value draws the second, so only 0 is
        // distinguished.
        switch ($recording) {
            case 0:
                G.p_2 composer = (G.p_2) obj;
                // Text is drawn unless the flag bits under mask 3 equal 2 and B() is true, in
                // which case P() skips; e.g. flags 2 may skip, while 0 or 3 always draw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.q1_2.b(this.$old.first, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                    break;
                } else {
                    composer.P();
                    break;
                }
            default:
                G.p_2 composer2 = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.B()) {
                    D.q1_2.b(this.$old.second, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.P();
                    break;
                }
        }
        return s1.n_2.a;
    }
}
