/*
 * Immutable record of one channel's settings: usage, mode, bitrate, filter mode, filter text and
 * snaplen. copy builds a new instance from an existing one under a bitmask. equals, hashCode and
 * toString cover all six fields in the same order, so two instances with equal fields compare and
 * hash alike.
 */
package app.recording;

public final class ConfigCanal {
  public final ChannelMode uso;
  public final int modo;
  public final long bitrate;
  public final int filtroModo;
  public final String filtroTexto;
  public final int snaplen;

  public ConfigCanal(ChannelMode uso, int modo, long bitrate, int filtroModo, String filtroTexto, int snaplen) {
    G1.j_2.e(uso, "uso");
    this.uso = uso;
    this.modo = modo;
    this.bitrate = bitrate;
    this.filtroModo = filtroModo;
    this.filtroTexto = filtroTexto;
    this.snaplen = snaplen;
  }

  /**
   * Each set mask bit keeps the field from original, and each clear bit takes the argument: bit 0
   * is uso, 1 modo, 2 bitrate, 3 filtroModo, 4 filtroTexto and 5 snaplen. For example, mask 59
   * (binary 111011) keeps every field except bitrate, which comes from bitrateArg.
   */
  public static ConfigCanal copy(ConfigCanal original, ChannelMode usageArg, int modeArg, long bitrateArg, int filterModeArg, String filterTextArg, int snaplenArg, int mask) {
    ChannelMode newUsage = (mask & 1) != 0 ? original.uso : usageArg;
    int newMode = (mask & 2) != 0 ? original.modo : modeArg;
    long newBitrate = (mask & 4) != 0 ? original.bitrate : bitrateArg;
    int newFilterMode = (mask & 8) != 0 ? original.filtroModo : filterModeArg;
    String newFilterText = (mask & 0x10) != 0 ? original.filtroTexto : filterTextArg;
    int newSnaplen = (mask & 0x20) != 0 ? original.snaplen : snaplenArg;
    // Dereferences original, so a null original fails here even when a mask of 0 reads none of its
    // fields.
    original.getClass();
    G1.j_2.e(newUsage, "uso");
    G1.j_2.e(newFilterText, "filtroTexto");
    return new ConfigCanal(newUsage, newMode, newBitrate, newFilterMode, newFilterText, newSnaplen);
  }

  /**
   * True for every usage value except DESLIGADO.
   */
  public final boolean isActive() {
    ChannelMode off = ChannelMode.DESLIGADO;
    return uso != off;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ConfigCanal)) {
      return false;
    }
    ConfigCanal that = (ConfigCanal) other;
    ChannelMode otherUsage = that.uso;
    if (this.uso != otherUsage) {
      return false;
    }
    if (modo != that.modo) {
      return false;
    }
    if (bitrate != that.bitrate) {
      return false;
    }
    if (filtroModo != that.filtroModo) {
      return false;
    }
    if (!G1.j_2.a(filtroTexto, that.filtroTexto)) {
      return false;
    }
    return snaplen == that.snaplen;
  }

  @Override
  public final int hashCode() {
    // Folds the fields in the same order equals checks them, passing 31 as the multiplier to each
    // helper step, and adds snaplen's hash last.
    int usageHash = this.uso.hashCode() * 31;
    int modeHash = B.m_2.b(m.j_2.a(this.modo, usageHash, 31), 31, bitrate);
    int filterModeHash = m.j_2.a(filtroModo, modeHash, 31);
    int textHash = (filtroTexto.hashCode() + filterModeHash) * 31;
    return Integer.hashCode(snaplen) + textHash;
  }

  @Override
  public final String toString() {
    return "ConfigCanal(uso=" + uso + ", modo=" + modo + ", bitrate=" + bitrate + ", filtroModo=" + filtroModo + ", filtroTexto=" + filtroTexto + ", snaplen=" + snaplen + ")";
  }
}
