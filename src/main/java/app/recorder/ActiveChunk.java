/*
 * Holds per-call state for SimulationRecorder.activeChunk: the recorder, a label and the last
 * result.
 */
package app.recorder;

public final class ActiveChunk extends y1.c_2 {

    public SimulationRecorder recorder;

    public int label;

    public Object result;

    public final SimulationRecorder owner;

    public ActiveChunk(SimulationRecorder owner, y1.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object l(Object result) {
        this.result = result;
        // Sets the top bit of label, then calls activeChunk again with this same object and
        // returns whatever that call returns.
        this.label |= Integer.MIN_VALUE;
        SimulationRecorder simulationRecorder = this.owner;
        return simulationRecorder.activeChunk(this);
    }
}
