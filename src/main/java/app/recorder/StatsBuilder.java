package app.recorder;

import app.device.model.CanalEstado;
import app.device.model.FiltroEntrada;
import java.util.List;

public final class StatsBuilder {
    public int snapLength;
    public long negotiationDeadline;
    public int mode;
    public long bitrate;
    public int linkState;
    public long nextFrameUs;
    public int filterMode;
    public long frameCount;
    public long droppedCount;
    public long statusCount;
    public long bitsThisSecond;
    public final int index;
    public final int kind;
    public List<FiltroEntrada> filters;

    public StatsBuilder(int index, int kind) {
        this.index = index;
        this.kind = kind;
        this.filters = t1.s_2.d;
    }

    /**
     * Builds a CanalEstado snapshot. The load is this second's bits per mille of the bitrate:
     * 1250 bits at 500 000 bit/s give 2, since integer division truncates 2.5. A bitrate of 0
     * gives 0.
     */
    public final CanalEstado build() {
        // bits per mille of the bitrate, capped at 1000
        int perMille = bitrate > 0L ? (int) Math.min(1000L, bitsThisSecond * 1000 / bitrate) : 0;
        return new CanalEstado(this.index, this.linkState, this.mode, 0, 0, this.bitrate, 0L, this.frameCount, this.droppedCount, this.statusCount, 0L, perMille);
    }
}
