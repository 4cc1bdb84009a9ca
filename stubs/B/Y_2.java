// Stand-in: AppBridge under its R8 name: kind 29's little-endian payload writer (I byte, G u16, H u32, E text, z bytes) and the fling calculator made from a Density.
package B;

import app.device.model.DeviceException;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class Y_2 {
    public final Object e;

    public Y_2(int kind) {
        this.e = new ByteArrayOutputStream();
    }

    public Y_2(J0.b_2 density) {
        this.e = density;
    }

    public void I(int value) {
        ((ByteArrayOutputStream) e).write(value & 0xff);
    }

    public void G(int value) {
        I(value);
        I(value >> 8);
    }

    public void H(long value) {
        for (int i = 0; i < 4; i++) I((int) (value >> i * 8));
    }

    public void E(String text) throws DeviceException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 255) throw new DeviceException("texto maior que 255 bytes");
        I(bytes.length);
        ((ByteArrayOutputStream) e).write(bytes, 0, bytes.length);
    }

    public byte[] z() {
        return ((ByteArrayOutputStream) e).toByteArray();
    }
}
