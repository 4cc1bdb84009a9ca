// Stands in for Compose's Arrangement.spacedBy under its R8 name; the stand-in's layouts do not space.
package r;

public class g_2 implements b_2, d_2, h_2, layout.Arrangement {
    public g_2(float space) {
    }
}
