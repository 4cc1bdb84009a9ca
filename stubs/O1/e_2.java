// Stand-in: kotlin.text.Regex under its R8 name.
package O1;

public final class e_2 {
    public final kotlin.text.Regex regex;

    public e_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }
}
