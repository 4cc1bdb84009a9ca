// Stand-in: kotlin.text.Charsets under its R8 name (a UTF-8, b a one-byte ASCII charset).
package O1;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
    public static final Charset b = StandardCharsets.US_ASCII;

    private a_2() {
    }
}
