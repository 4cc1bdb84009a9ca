// Stand-in: Compose's DensityImpl under its R8 name (d density, e font scale).
package J0;

public final class c_2 {
    public final float d;
    public final float e;

    public c_2(float density, float fontScale) {
        this.d = density;
        this.e = fontScale;
    }
}
