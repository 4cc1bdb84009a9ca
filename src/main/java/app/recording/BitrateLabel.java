/*
 * Builds the text of a bitrate label and hands it, with the composer, to D.q1_2.b. Kind 0 shows
 * the number as stored. Any other kind scales it to whole Mbit/s or k. In both kinds a zero
 * bitrate keeps the initial "Auto".
 */
package app.recording;

import java.util.List;

public final class BitrateLabel implements F1.e_2 {

    public final int kind;
    public final long bitrate;

    public BitrateLabel(long bitrate, int kind) {
        this.kind     = kind;
        this.bitrate  = bitrate;
    }

    @Override public final Object g(Object obj, Object obj2) {
        s1.n_2 unit = s1.n_2.a;
        String s = "Auto";
        return switch (kind) {
            case 0 -> {
                G.p_2 composer = (G.p_2) obj;
                int i = ((Number) obj2).intValue();
                // When the low two bits of the second argument equal 2 and composer.B() returns
                // true, no text is produced and only composer.P() is called. Any other combination
                // draws the label.
                if (((i & 3) != 2 || !composer.B())) {
                    if (this.bitrate != 0L) {
                        String item = String.valueOf(this.bitrate);
                        s = item;
                    }
                    // "Auto" quando o valor é zero, senão o número puro.
                    D.q1_2.b(s, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                yield unit;
            }
            default -> {
                G.p_2 composer = (G.p_2) obj;
                int i = ((Number) obj2).intValue();
                if ((i & 3) != 2 || !composer.B()) {
                    List tabs = LoggerScreensKt.tabLabels;
                    if (this.bitrate != 0L) {
                        long j2 = this.bitrate;
                        // Integer division truncates. For example, 2000000 gives "2 Mbit/s" and
                        // 1500000 gives "1 Mbit/s". 999999 stays under the threshold and gives
                        // "999 k", and 500 gives "0 k".
                        String item = j2 >= 1000000 ? (j2 / 1000000) + " Mbit/s" : (j2 / 1000) + " k";
                        s = item;
                    }
                    D.q1_2.b(s, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                yield unit;
            }
        };
    }
}
