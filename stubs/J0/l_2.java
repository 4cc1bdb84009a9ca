// Stand-in: Compose's LinearFontScaleConverter under its R8 name.
package J0;

public final class l_2 {
    public final float fontScale;

    public l_2(float fontScale) {
        this.fontScale = fontScale;
    }
}
