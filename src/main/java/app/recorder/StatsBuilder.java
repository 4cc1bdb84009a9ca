package app.recorder;

import app.device.model.CanalEstado;

public final class StatsBuilder {
    public int pending;
    public long pendingTotal;
    public int errors;
    public long total;
    public int frames;
    public long lastFrame;
    public int retries;
    public long received;
    public long sent;
    public long elapsed;
    public long dropped;
    public final int channel;
    public final int mode;
    public Object items;

    public StatsBuilder(int channel, int mode) {
        this.channel = channel;
        this.mode = mode;
        this.items = t1.s_2.d;
    }

    /**
     * Builds a CanalEstado snapshot. For example, 5 dropped out of 2000 gives 2 per mille, since
     * integer division truncates 2.5. A total of 0 gives 0.
     */
    public final CanalEstado a() {
        long total = this.total;
        // dropped per mille of the total, capped at 1000
        int perMille = total > 0L ? (int) Math.min(1000L, dropped * 1000 / total) : 0;
        return new CanalEstado(this.channel, this.frames, this.errors, 0, 0, this.total, 0L, this.received, this.sent, this.elapsed, 0L, perMille);
    }
}
