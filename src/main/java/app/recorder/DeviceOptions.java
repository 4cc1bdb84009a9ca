/*
 * Immutable value holding three device flags, compared field by field and hashed from all three,
 * so two instances with equal flags act as the same map key.
 */
package app.recorder;

public final class DeviceOptions {
    public final boolean listenEth;
    public final boolean listenK;
    public final boolean terminator;

    public DeviceOptions(boolean listenEth, boolean listenK, boolean terminator) {
        this.listenEth = listenEth;
        this.listenK = listenK;
        this.terminator = terminator;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DeviceOptions)) return false;
        DeviceOptions that = (DeviceOptions) other;
        if (this.listenEth != that.listenEth) return false;
        if (this.listenK != that.listenK) return false;
        return this.terminator == that.terminator;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.listenEth) * 31;
        return Boolean.hashCode(this.terminator) + B.m_2.c(result, 31, this.listenK);
    }

    @Override
    public final String toString() {
        // The labels in the text differ from the field names: listenEth prints as escutaEth,
        // listenK as escutaK and terminator as terminador.
        return "OpcoesV11(escutaEth=" + this.listenEth + ", escutaK=" + this.listenK + ", terminador=" + this.terminator + ")";
    }
}
