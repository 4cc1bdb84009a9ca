// Stand-in: kotlin.text.Regex under its R8 name.
package O1;

public final class e_2 {
    public final kotlin.text.Regex regex;

    public e_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    public static D0.n_2 a(e_2 regex, CharSequence input) {
        java.util.regex.Matcher matcher = regex.regex.toPattern().matcher(input);
        return matcher.find() ? new D0.n_2(matcher) : null;
    }
}
