/*
 * Immutable snapshot of a car: a name, start and end times, a value, a count and a list of
 * channels.
 */
package app.agent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleSnapshot {
    public final String car;
    public final long startTime;
    public final double value;
    public final long endTime;
    public final int count;
    public final List channels;

    /**
     * The car name and channel list must be non-null; the list reference is stored as passed in.
     */
    public VehicleSnapshot(String carro, long startTime, double value, long endTime, int count, List canais) {
        Intrinsics.checkNotNullParameter(carro, "carro");
        Intrinsics.checkNotNullParameter(canais, "canais");
        this.car = carro;
        this.startTime = startTime;
        this.value = value;
        this.endTime = endTime;
        this.count = count;
        this.channels = canais;
    }
}
