// Stand-in: Compose's Density under its R8 name (b density, p font scale).
package J0;

public interface b_2 {
    float b();

    float p();
}
