/*
 * Per-frame visitor that feeds a recording into a SampleStore in batches. Each call updates shared
 * counters and time bounds and stores the frame with an offset from its batch start. It flushes
 * the batch through SecureVault.flushBatch when the batch grows too long, too large or out of
 * order. All state lives in refs owned by the caller, which reads them once the visit ends.
 */
package app.agent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Ref;

import app.canlog.SampleStore;
import app.device.model.CanFrame;
import app.security.SecureVault;

/** Coletor de quadros que agrupa em lotes e atualiza o monitor. */
public final class FrameCollector implements F1.h_2 {
    public final Ref.LongRef frameCount;
    public final G1.q_2 complete;
    public final Ref.LongRef firstTimestamp;
    public final Ref.LongRef lastTimestamp;
    public final ArrayList pending;
    public final Ref.LongRef batchStart;
    public final N1.h_2 flush;
    public final Ref.LongRef lastSecond;
    public final Ref.LongRef idleCount;
    public final SampleStore monitor;
    public final Ref.LongRef bytes;

    public FrameCollector(Ref.LongRef contador, G1.q_2 completa, Ref.LongRef primeiro, Ref.LongRef ultimo, ArrayList pending2, Ref.LongRef loteTs, N1.h_2 flush2, Ref.LongRef segundo, Ref.LongRef ocupados, SampleStore bt, Ref.LongRef bytes2) {
        this.frameCount = contador;
        this.complete = completa;
        this.firstTimestamp = primeiro;
        this.lastTimestamp = ultimo;
        this.pending = pending2;
        this.batchStart = loteTs;
        this.flush = flush2;
        this.lastSecond = segundo;
        this.idleCount = ocupados;
        this.monitor = bt;
        this.bytes = bytes2;
    }

    @Override
    public final Object invoke(Object ts, Object canal, Object flags, Object id, Object dados) {
        int canal2 = ((Number) canal).intValue();
        int flags2 = ((Number) flags).intValue();
        long id2 = ((Number) id).longValue();
        byte[] dados2 = (byte[]) dados;
        // Past 4,000,000 frames the run is marked incomplete, and StopException ends the visit;
        // the caller catches that exception.
        if (this.frameCount.element >= 4000000L) {
            this.complete.d = false;
            throw StopException.INSTANCE;
        }
        // Long.MIN_VALUE is the caller's marker for no frame seen yet, so only the first frame
        // sets this.
        if (this.firstTimestamp.element == Long.MIN_VALUE) {
            this.firstTimestamp.element = ((Number) ts).longValue();
        }
        this.lastTimestamp.element = ((Number) ts).longValue();
        // A batch closes when time goes backwards, spans 500,000 or more, or already holds 128
        // frames. For example, a start of 1,000,000 and ts 1,500,000 flush the batch, and the new
        // frame opens the next batch at offset 0.
        if (!this.pending.isEmpty() && (((Number) ts).longValue() < this.batchStart.element || ((Number) ts).longValue() - this.batchStart.element >= 500000L || this.pending.size() >= 128)) {
            SecureVault.flushBatch(this.pending, this.monitor, this.batchStart, this.lastSecond, this.bytes);
            this.flush.b();
        }
        if (this.pending.isEmpty()) {
            this.batchStart.element = ((Number) ts).longValue();
        }
        this.lastSecond.element = ((Number) ts).longValue() / 1000;
        // The checks above keep offsets between 0 and 499,999, so the int cast loses nothing.
        this.pending.add(new CanFrame((int) (((Number) ts).longValue() - this.batchStart.element), canal2, flags2, id2, dados2, 0));
        this.frameCount.element++;
        // Counts the frames whose flag bits 6 and 7 are both clear.
        if ((flags2 & 192) == 0) {
            this.idleCount.element++;
        }
        return Unit.INSTANCE;
    }
}
