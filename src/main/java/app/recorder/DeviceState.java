/*
 * Immutable pair of a device mode and an optional monitor port, as FetchStateRequest builds it
 * from the state reply.
 */
package app.recorder;

public final class DeviceState {
    public final String mode;
    /**
     * Null when the reply had no monitor object; equals and hashCode both accept null here.
     */
    public final Integer monitorPort;

    public DeviceState(String mode, Integer monitorPort) {
        this.mode = mode;
        this.monitorPort = monitorPort;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceState)) {
            return false;
        }
        DeviceState deviceState = (DeviceState) obj;
        if (!G1.j_2.a(this.mode, deviceState.mode)) {
            return false;
        }
        return G1.j_2.a(this.monitorPort, deviceState.monitorPort);
    }

    @Override
    public final int hashCode() {
        // mode must not be null, because hashCode dereferences it directly.
        int hashCode = this.mode.hashCode() * 31;
        Integer num = this.monitorPort;
        return hashCode + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "EstadoPlaca(modo=" + this.mode + ", portaMonitor=" + this.monitorPort + ")";
    }
}
