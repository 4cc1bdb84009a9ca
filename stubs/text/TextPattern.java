// Stand-in: kotlin.text.Regex under a made-up name (the type of an error-message pattern).
package text;

public final class TextPattern {
    public final kotlin.text.Regex regex;

    public TextPattern(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }
}
