/*
 * Mutable record pairing fixed id, enabled and index fields with a function from a Double and an
 * Integer to a byte array, plus running total and count fields that start at zero.
 */
package app.recorder;

import kotlin.jvm.functions.Function2;

public final class Measurement {

    public final long id;

    public final boolean enabled;

    public final int index;

    public final Function2<Double, Integer, byte[]> card;

    public double total;

    public int count;

    public Measurement(long id, boolean enabled, int index, Function2<Double, Integer, byte[]> card) {
        this.id = id;
        this.enabled = enabled;
        this.index = index;
        this.card = card;
    }
}
