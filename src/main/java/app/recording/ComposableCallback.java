/*
 * Holds the eleven values that LoggerScreensKt.connectionStatusCard needs and replays them on each
 * g call. Each call adds the composer taken from the first argument and G.d_2.T(1). The references
 * are captured once in the constructor, so every run passes the same ones. The return is always
 * the unit value.
 */
package app.recording;

import app.recorder.ConnectionState;

public final class ComposableCallback implements F1.e_2 {

    public final LoggerViewModel database;
    public final Storage storage;
    public final F1.c_2 onResult;
    public final ConnectionState device;
    public final Integer deviceId;
    public final long timeoutMs;
    public final boolean firstFlag;
    public final long delay;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final F1.a_2 nested;

    public ComposableCallback(LoggerViewModel database, Storage storage, F1.c_2 onResult, ConnectionState cursor, Integer deviceId, long timeoutMs, boolean firstFlag, long delay, boolean secondFlag, boolean thirdFlag, F1.a_2 application, int changed) {
        this.database = database;
        this.storage  = storage;
        this.onResult = onResult;
        this.device   = cursor;
        this.deviceId = deviceId;
        this.timeoutMs = timeoutMs;
        this.firstFlag = firstFlag;
        this.delay    = delay;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.nested = application;
    }

    @Override public final Object g(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // Arguments must stay in connectionStatusCard's parameter order. The constructor's cursor
        // lands in the device slot and application in the nested slot. deviceId is a boxed Integer
        // and is passed through as is, null included.
        LoggerScreensKt.connectionStatusCard(database, storage, onResult, device, deviceId, timeoutMs, firstFlag, delay, secondFlag, thirdFlag, nested, composer, G.d_2.T(1));
        return s1.n_2.a;
    }
}
