/*
 * Immutable value holding one channel's settings: canal, the ligado flag, modo, bitrate and
 * snaplen. equals compares those five fields, while hashCode and toString also carry a
 * bitrateDados slot that the class does not store and that is always zero.
 */
package app.device.model;

public final class CanalConfig {

    public final int canal;

    public final boolean ligado;

    public final int modo;
    public final long bitrate;

    public final int snaplen;

    public CanalConfig(int canal, boolean ligado, int modo, long bitrate, int snaplen) {
        this.canal = canal;
        this.ligado = ligado;
        this.modo = modo;
        this.bitrate = bitrate;
        this.snaplen = snaplen;
    }

    public boolean getEnabled() {
        return ligado;
    }

    public int getMode() {
        return modo;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CanalConfig) {
            CanalConfig canalConfig = (CanalConfig) obj;
            // All five fields must match; null or any other type falls through to false.
            if (this.canal == canalConfig.canal && this.ligado == canalConfig.ligado && this.modo == canalConfig.modo && this.bitrate == canalConfig.bitrate && this.snaplen == canalConfig.snaplen) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // bitrateDados is always hashed as 0
        return Integer.hashCode(this.snaplen) + B.m_2.b(B.m_2.b(m.j_2.a(this.modo, B.m_2.c(Integer.hashCode(this.canal) * 31, 31, this.ligado), 31), 31, this.bitrate), 31, 0L);
    }

    public final String toString() {
        // bitrateDados=0 is fixed text here, not read from any field.
        return "CanalConfig(canal=" + this.canal + ", ligado=" + this.ligado + ", modo=" + this.modo + ", bitrate=" + this.bitrate + ", bitrateDados=0, snaplen=" + this.snaplen + ")";
    }
}
