/*
 * Button row content that shows the fixed text "Limpar" by calling D.q1_2.b with the long held in
 * $coresRotulo; the RowScope receiver is only null-checked.
 */
package app.recording;

public final class ClearButtonContent implements F1.Function3 {

    public final long $coresRotulo;

    public ClearButtonContent(long j) {
        this.$coresRotulo = j;
    }

    @Override // F1.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        app.render.RowScope rowScope = (app.render.RowScope) obj;
        G.Composer composer = (G.Composer) obj2;
        int iIntValue = ((Number) obj3).intValue();
        G1.Intrinsics.checkNotNullParameter(rowScope, "$this$OutlinedButton");
        // The label is emitted again unless both the flag test and the composer allow skipping, in
        // which case skipToGroupEnd keeps the earlier output.
        if ((iIntValue & 17) != 16 || !composer.getSkipping()) {
            D.q1_2.b("Limpar", null, 0L, this.$coresRotulo, null, null, 0L, 0L, 0, false, 1, 0, null, composer, 6, 3456, 118774);
        } else {
            composer.skipToGroupEnd();
        }
        return s1.Unit.INSTANCE;
    }
}
