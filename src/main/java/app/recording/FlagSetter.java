/*
 * Click action that reads the GatilhoConfig held in stateHolder and then sets the flag state.
 * Variant 0 sets the flag true when the inicio condition's tipo is not 2, and any other variant
 * sets it false when the parar condition's tipo is not 2. When the checked tipo is 2, the flag
 * keeps its current value.
 */
package app.recording;

import java.util.List;

public final class FlagSetter implements F1.a_2 {
  public final int variant;
  public final G.c0_2 $stateHolder;
  public final G.c0_2 $flag$delegate;

  public FlagSetter(G.c0_2 stateHolder, G.c0_2 mutableState, int variant) {
    this.variant = variant;
    this.$stateHolder = stateHolder;
    this.$flag$delegate = mutableState;
  }

  @Override
  public final Object b() {
    s1.n_2 unit = s1.n_2.a;
    G.c0_2 flag = this.$flag$delegate;
    G.X0_2 stateHolder = this.$stateHolder;
    switch (variant) {
      case 0: {
        List kinds = AppConstants.conditionKinds;
        if (((app.device.model.GatilhoConfig) stateHolder.getValue()).inicio.tipo != 2) {
          flag.setValue(Boolean.TRUE);
        }
        return unit;
      }
      default: {
        List kinds = AppConstants.conditionKinds;
        if (((app.device.model.GatilhoConfig) stateHolder.getValue()).parar.tipo != 2) {
          flag.setValue(Boolean.FALSE);
        }
        return unit;
      }
    }
  }
}
