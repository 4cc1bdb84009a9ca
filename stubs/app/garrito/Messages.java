// Stand-in: R8 outlines of string templates (Kotlin) and of Compose's compound-key-hash update (stored as the remembered value) under a made-up name.
package app.garrito;

public final class Messages {
    private Messages() {
    }

    public static String concat(String prefix, int value) {
        return prefix + value;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builder(int value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static void applyKeyHash(int hash, runtime.Composer c, int same, Object setter) {
        B.m_2.l(hash, c, same, setter);
    }
}
