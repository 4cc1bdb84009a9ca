// Stands in for an R8 outline of Compose's code under a made-up name: applyKeyHash stores the compound key hash.
package net;

public final class Helpers {
    public static void applyKeyHash(int hash, runtime.Composer c, int same, Object setter) {
        B.m_2.l(hash, c, same, setter);
    }

    public static String joinAround(int n, String before, String after) {
        return before + n + after;
    }
}
