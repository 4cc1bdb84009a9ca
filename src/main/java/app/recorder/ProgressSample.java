/*
 * Two nullable Double samples and a lastUpdate timestamp; only lastUpdate is volatile.
 */
package app.recorder;

public final class ProgressSample {
    public Double firstValue;
    public Double secondValue;
    public volatile long lastUpdate;
}
