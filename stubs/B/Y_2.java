// Stand-in: AppBridge under its R8 name: kind 29's little-endian payload writer (I byte, G u16, H u32, E text, z bytes) handed on to AppBridge, and the fling calculator made from a Density.
package B;

import app.device.model.DeviceException;
import app.garrito.AppBridge;

public final class Y_2 {
    public final Object e;
    private final AppBridge writer;

    public Y_2(int kind) {
        writer = new AppBridge(kind);
        e = writer.target;
    }

    public Y_2(J0.b_2 density) {
        writer = null;
        e = density;
    }

    public void I(int value) {
        writer.writeByte(value);
    }

    public void G(int value) {
        writer.writeShort(value);
    }

    public void H(long value) {
        writer.writeInt(value);
    }

    public void E(String text) throws DeviceException {
        writer.writeText(text);
    }

    public byte[] z() {
        return writer.toByteArray();
    }
}
