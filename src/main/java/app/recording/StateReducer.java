/*
 * Function object whose behaviour depends on variant. Variant 0 replaces a GatilhoConfig's inicio
 * with a new Condicao whose first argument is 1 and which keeps only the old inicio's silencioMs.
 * Any other variant maps a CanalInfo to its nome.
 */
package app.recording;

public final class StateReducer implements F1.c_2 {
  public final int variant;

  public StateReducer(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object h(Object obj) {
    switch (this.variant) {
      case 0: {
        app.device.model.GatilhoConfig config = (app.device.model.GatilhoConfig) obj;
        G1.j_2.e(config, "it");
        return app.device.model.GatilhoConfig.copy(config, 0, new app.device.model.Condicao(1, 0, config.inicio.silencioMs, 0, 0L, 0L, 1016), null, 0, 0L, 0, false, null, 0L, 4091);
      }
      default: {
        app.device.model.CanalInfo canal = (app.device.model.CanalInfo) obj;
        G1.j_2.e(canal, "it");
        return canal.nome;
      }
    }
  }
}
