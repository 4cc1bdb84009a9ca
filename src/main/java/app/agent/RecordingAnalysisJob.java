/*
 * Coroutine body that scans a recorded part list once and returns a StoreDirectory summarizing it.
 * The counters and time bounds are created here and filled by a FrameCollector during visitFrames.
 * A final flush then moves leftover frames into the sample store. The result carries the store,
 * the flag-filtered frame count, the completeness flag and the recording's span.
 */
package app.agent;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

import app.canlog.PartList;
import app.canlog.SampleStore;
import app.security.SecureVault;

public final class RecordingAnalysisJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecureVault owner;
    public final PartList recording;
    public final P1.W_2 getOutput;

    public RecordingAnalysisJob(SecureVault securityManager, PartList $recording, P1.W_2 outputBus, Continuation $completion) {
        super(2, $completion);
        this.owner = securityManager;
        this.recording = $recording;
        this.getOutput = outputBus;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies the captured vault, recording and output into a new job bound to the given
        // continuation, and invoke always runs such a fresh copy.
        return ((RecordingAnalysisJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        P1.W_2 output = this.getOutput;
        return new RecordingAnalysisJob(this.owner, this.recording, output, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PartList recording = this.recording;
        N1.h_2 flush = new N1.h_2(2, this.getOutput);
        this.owner.getClass();
        Ref.LongRef lastSecond = new Ref.LongRef();
        SampleStore bt = new SampleStore(25165824, null, new N1.h_2(1, lastSecond));
        bt.reset();
        ArrayList pend = new ArrayList(128);
        Ref.LongRef loteTs = new Ref.LongRef();
        Ref.LongRef frameCount = new Ref.LongRef();
        Ref.LongRef occupied = new Ref.LongRef();
        Ref.LongRef bytes = new Ref.LongRef();
        Ref.LongRef primeiro = new Ref.LongRef();
        // Long.MIN_VALUE marks that no frame has been seen yet; FrameCollector replaces it on the
        // first frame.
        primeiro.element = Long.MIN_VALUE;
        Ref.LongRef ultimo = new Ref.LongRef();
        G1.q_2 complete = new G1.q_2(0);
        // Starts as complete; FrameCollector clears the flag when the frame cap stops the scan.
        complete.d = true;
        try {
            recording.visitFrames(new FrameCollector(frameCount, complete, primeiro, ultimo, pend, loteTs, flush, lastSecond, occupied, bt, bytes));
        } catch (StopException e) {
        }
        // Frames still pending after the visit, whether it ended normally or through
        // StopException, are flushed here.
        SecureVault.flushBatch(pend, bt, loteTs, lastSecond, bytes);
        bt.liveSnapshot();
        // The span is (last - first) / 1,000,000, so 2,000,000 to 5,000,000 gives 3.0; with no
        // frames it is 0.0.
        return new StoreDirectory(bt, occupied.element, complete.d, primeiro.element == Long.MIN_VALUE ? 0.0d : ((double) (ultimo.element - primeiro.element)) / 1000000.0d);
    }
}
