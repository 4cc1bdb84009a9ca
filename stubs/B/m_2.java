// Stand-in: R8 outlines of data-class hashCode steps and string concatenation under the name B.m_2; l stands in for Compose's compound-key-hash update (stored as the remembered value).
package B;

public final class m_2 {
    private m_2() {
    }

    public static int b(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int c(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }

    public static String d(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String g(String first, String second, String third) {
        return first + second + third;
    }

    public static void l(int hash, runtime.Composer c, int same, Object setter) {
        c.updateRememberedValue(hash);
    }
}
