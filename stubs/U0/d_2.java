// Stand-in: androidx.core's FontsContractCompat.FontInfo under its R8 name (c weight, d italic).
package U0;

public final class d_2 {
    public final int c;
    public final boolean d;

    public d_2(int weight, boolean italic) {
        this.c = weight;
        this.d = italic;
    }
}
