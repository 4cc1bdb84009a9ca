/*
 * Tallies incoming items into three counters, using a category looked up from the data code in the
 * part file's metadata. The counters are objects handed in by the caller, so totals build up
 * across calls and can be read wherever those objects are held. Each call returns the unit value.
 */
package app.recording;

import app.canlog.PartFile;

import java.io.Serializable;
import java.util.List;

public final class ByteCounter implements F1.h_2 {

    public final PartFile config;
    public final G1.u_2 primaryCounter;
    public final G1.u_2 secondaryCounter;
    public final G1.u_2 tertiaryCounter;

    public ByteCounter(PartFile config, G1.u_2 primaryCounter, G1.u_2 secondaryCounter, G1.u_2 tertiaryCounter) {
        this.config         = config;
        this.primaryCounter   = primaryCounter;
        this.secondaryCounter = secondaryCounter;
        this.tertiaryCounter  = tertiaryCounter;
    }

    @Override public final Object d(Object l, Object num, Object num2, Object obj, Object serializable) {
        int dataCode   = (Integer) num;
        byte[] arr = (byte[]) serializable;
        List defaults = LoggerViewModel.defaults;
        // 254 não conta em nenhum dos contadores.
        if ((dataCode != 254) == true) {
            Integer num3 = (Integer) t1.k_2.y(dataCode, this.config.metadata);
            // A null lookup counts as category 0, so codes with no entry go to the primary
            // counter, and categories 3 and above change nothing. Example: code 5 mapped to 1 adds
            // one to the secondary counter.
            switch (num3 != null ? num3.intValue() : 0) {
                case 0 -> this.primaryCounter.d = this.primaryCounter.d + 1L;
                case 1 -> this.secondaryCounter.d = this.secondaryCounter.d + 1L;
                case 2 -> this.tertiaryCounter.d = this.tertiaryCounter.d + 1L;
                default -> { }
            }
        }
        return s1.n_2.a;
    }
}
