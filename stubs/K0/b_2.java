// Stand-in: Compose's FontScaleConverterFactory under its R8 name: no non-linear tables here, so null (scale linearly).
package K0;

public final class b_2 {
    private b_2() {
    }

    public static J0.l_2 a(float fontScale) {
        return null;
    }
}
