// Stand-in: Compose's Density under its R8 name (b density, p font scale, G = Dp.toSp as a packed TextUnit).
package J0;

public interface b_2 extends unit.Density {
    float b();

    float p();

    default long G(float dp) {
        return app.core.FontSupportKt.packTextUnit(dp / p(), 4294967296L);
    }
}
