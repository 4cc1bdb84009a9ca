// Stand-in: kotlin.text.MatchResult under its R8 name (a_3 = the java.util.regex.Matcher).
package D0;

public final class n_2 {
    public final Object a_3;

    public n_2(java.util.regex.Matcher matcher) {
        this.a_3 = matcher;
    }
}
