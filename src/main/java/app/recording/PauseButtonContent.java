/*
 * Button row content whose text depends on $pausado, drawn through D.q1_2.b with the long held in
 * $coresRotulo.
 */
package app.recording;

public final class PauseButtonContent implements F1.Function3 {

    public final boolean $pausado;

    public final long $coresRotulo;

    /**
     * The constructor takes the long first and the boolean second, the reverse of the field order.
     */
    public PauseButtonContent(long j, boolean z) {
        this.$pausado = z;
        this.$coresRotulo = j;
    }

    @Override // F1.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        app.render.RowScope rowScope = (app.render.RowScope) obj;
        G.Composer composer = (G.Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        G1.Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            // "Continuar" is shown while $pausado is true and "Pausar" otherwise, redrawn unless
            // the composer may skip.
            D.q1_2.b(this.$pausado ? "Continuar" : "Pausar", null, 0L, this.$coresRotulo, null, null, 0L, 0L, 0, false, 1, 0, null, composer, 0, 3456, 118774);
        } else {
            composer.skipToGroupEnd();
        }
        return s1.Unit.INSTANCE;
    }
}
