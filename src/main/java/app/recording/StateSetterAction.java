/*
 * Click action that writes a fixed value into an IntState, 3 for variant 0 and 4 for any other
 * variant, then returns the unit value.
 */
package app.recording;

import functions.Callback0;
import lang.UnitValue;
import runtime.IntState;

public final class StateSetterAction implements Callback0 {
    public final int variant;
    public final IntState state;

    public StateSetterAction(IntState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setIntValue(switch (variant) { case 0 -> 3; default -> 4; });
        return UnitValue.INSTANCE;
    }
}
