// Stand-in: kotlin.text.StringsKt under its R8 name; O = toIntOrNull.
package I1;

public final class a_2 {
    public static Integer O(String s) {
        return kotlin.text.StringsKt.toIntOrNull(s);
    }
}
