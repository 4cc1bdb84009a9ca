// Stands in for an R8 outline of Compose's code under a made-up name: apply stores the compound key hash.
package app.garrito;

public final class CompositeKeys {
    public static void apply(int hash, runtime.Composer c, int same, Object setter) {
        B.m_2.l(hash, c, same, setter);
    }
}
