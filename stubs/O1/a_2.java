// Stand-in: kotlin.text.Charsets under its R8 name (a = UTF-8, b = US-ASCII).
package O1;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
    public static final Charset b = kotlin.text.Charsets.US_ASCII;

    private a_2() {
    }
}
