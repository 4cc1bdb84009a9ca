/*
 * Composable slot that calls D.G0_2.e with the Function0 from $botoes and a fixed lambda from
 * ComposableSingletons2. $sw picks lambda56 for 0 and lambda48 for any other value, and every
 * other argument is the same in both branches.
 */
package app.recording;

public final class ScreenContent implements F1.Function2 {

    public final int $sw;
    public final F1.Function0 $botoes;

    public ScreenContent(F1.Function0 clock, int i) {
        this.$sw = i;
        this.$botoes = clock;
    }

    @Override // F1.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch ($sw) {
            case 0:
                G.Composer composer = (G.Composer) obj;
                // Each branch draws unless the flag test and the composer both allow skipping, in
                // which case skipToGroupEnd keeps the earlier output.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    D.G0_2.e(this.$botoes, null, false, null, null, null, ComposableSingletons2.lambda56, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return s1.Unit.INSTANCE;
            default:
                G.Composer composer2 = (G.Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    D.G0_2.e(this.$botoes, null, false, null, null, null, ComposableSingletons2.lambda48, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return s1.Unit.INSTANCE;
        }
    }
}
