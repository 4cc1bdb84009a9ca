// Stands in for an R8 outline of Compose's code under a made-up name: updateKeyHash stores the compound key hash.
package app.util;

public final class Outline {
    public static void updateKeyHash(int hash, runtime.Composer c, int same, Object setter) {
        B.m_2.l(hash, c, same, setter);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
