/*
 * Function object that maps a GatilhoConfig to a copy whose inicio condition, rebuilt by
 * Condicao.copy, carries the captured $bitrate. The integer masks passed to both copy calls decide
 * which other fields carry over.
 */
package app.recording;

public final class BitrateSetter implements F1.c_2 {
  public final long $bitrate;

  public BitrateSetter(long bitrate) {
    this.$bitrate = bitrate;
  }

  @Override
  public final Object h(Object obj) {
    app.device.model.GatilhoConfig config = (app.device.model.GatilhoConfig) obj;
    G1.j_2.e(config, "it");
    return app.device.model.GatilhoConfig.copy(config, 0, app.device.model.Condicao.copy(config.inicio, 0, this.$bitrate, 0, null, null, 1019), null, 0, 0L, 0, false, null, 0L, 4091);
  }
}
