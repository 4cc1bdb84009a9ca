// Stand-in: Compose's DensityWithConverter under its R8 name: a density, a font scale and the font scale converter.
package J0;

public final class d_2 implements b_2 {
    public final float density;
    public final float fontScale;
    public final l_2 converter;

    public d_2(float density, float fontScale, l_2 converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public float b() {
        return density;
    }

    @Override
    public float p() {
        return fontScale;
    }
}
