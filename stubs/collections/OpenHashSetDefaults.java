// Stand-in: androidx.collection's ScatterSet defaults under a made-up name.
package collections;

public final class OpenHashSetDefaults {
    public static final int marker = 0;
}
