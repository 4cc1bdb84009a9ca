/*
 * Holds state for SimulationRecorder.sampleLoop across calls: three u_2 references, the recorder,
 * a label and the last result.
 */
package app.recorder;

import G1.u_2;

public final class StepContinuation extends y1.c_2 {

    public u_2 firstRef;

    public u_2 secondRef;

    public u_2 thirdRef;
    public SimulationRecorder recorder;

    public int label;

    public Object result;
    public final SimulationRecorder owner;

    public StepContinuation(SimulationRecorder owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Marks label with its top bit, then re-enters the static sampleLoop with the owner and
        // this object.
        this.label |= Integer.MIN_VALUE;
        SimulationRecorder simulationRecorder = this.owner;
        return SimulationRecorder.sampleLoop(simulationRecorder, this);
    }
}
