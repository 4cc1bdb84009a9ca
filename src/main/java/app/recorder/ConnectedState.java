/*
 * Connection state carrying a BoardInfo; two instances are equal when G1.j_2.a accepts their info
 * values, and the hash is the info's own.
 */
package app.recorder;

import app.device.model.BoardInfo;

public final class ConnectedState implements ConnectionState {
    public final BoardInfo info;

    public ConnectedState(BoardInfo info) {
        this.info = info;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also makes a null argument unequal.
        return (obj instanceof ConnectedState) && G1.j_2.a(this.info, ((ConnectedState) obj).info);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Throws NullPointerException when info is null.
        return this.info.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Conectada(info=" + this.info + ")";
    }
}
