// Stands in for Compose's Shape under its R8 name (j = createOutline); the stand-in draws no shapes.
package Z;

public interface N_2 {
    H_2 j(long size, J0.k_2 layoutDirection, J0.b_2 density);
}
