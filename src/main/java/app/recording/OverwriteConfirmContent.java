/*
 * Draws the dialog title, asking whether to record again when isRedo is true and whether to
 * discard otherwise. When the changed bits masked with 3 equal 2 and composer.B() is true, it
 * calls composer.P() instead of drawing.
 */
package app.recording;

public final class OverwriteConfirmContent implements F1.e_2 {
    public final boolean isRedo;

    public OverwriteConfirmContent(boolean isRedo) {
        this.isRedo = isRedo;
    }

    @Override
    public final Object g(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            D.q1_2.b(this.isRedo ? "Gravar de novo?" : "Descartar a gravação?", null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return s1.n_2.a;
    }
}
