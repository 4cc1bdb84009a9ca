// Stands in for an R8 outline of Compose's code under a made-up name: update stores the compound key hash.
package support;

public final class HashUpdater {
    public static void update(int hash, runtime.Composer c, int same, Object setter) {
        B.m_2.l(hash, c, same, setter);
    }
}
