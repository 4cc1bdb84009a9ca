// Stand-in: an R8 string-concatenation outline under a made-up name.
package collections;

public final class Strings {
    private Strings() {
    }

    public static String concat(String text, int value) {
        return text + value;
    }
}
