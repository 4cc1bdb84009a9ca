/*
 * Builds one framed packet from two header bytes and a payload, then writes it to the
 * BoardConnection's socket. The body holds the two header bytes, the payload length as two
 * little-endian bytes, and the payload. The packet wraps that body in a 0xA5 marker and a CRC16
 * trailer. send and g both run l once with a unit value; i only copies the fields into a new
 * instance with a fresh completion.
 */
package app.recorder;

import app.device.model.DeviceException;
import app.core.FontSupport;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public final class FrameSender extends y1.i_2 implements F1.e_2 {
    public final BoardConnection connection;
    public final int firstByte;
    public final int secondByte;
    public final byte[] payload;

    public FrameSender(BoardConnection connection, int firstByte, int secondByte, byte[] payload, w1.c_2 completion) {
        super(2, completion);
        this.connection = connection;
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.payload = payload;
    }

    /** The form BoardConnection calls: the body run at once on the caller's thread. */
    public FrameSender(BoardConnection connection, int firstByte, int secondByte, byte[] payload) {
        this(connection, firstByte, secondByte, payload, null);
    }

    public final void send() {
        l(s1.n_2.a);
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        FrameSender sender = (FrameSender) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        sender.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 completion) {
        return new FrameSender(this.connection, this.firstByte, this.secondByte, this.payload, completion);
    }

    @Override
    public final Object l(Object obj) {
        try {
            FontSupport.throwIfFailure(obj);
            BoardConnection boardConnection = this.connection;
            int i = this.firstByte;
            int i2 = this.secondByte;
            byte[] payload = this.payload;
            // Checked before anything is built or written, so an oversize payload leaves the
            // socket untouched; 2048 fits easily in the two length bytes, which could hold up to
            // 65535.
            if (payload.length > 2048) {
                throw new DeviceException("payload maior que 2048 bytes");
            }
            // body: two header bytes, little-endian length, payload
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(i & 255);
            byteArrayOutputStream.write(i2 & 255);
            int length = payload.length;
            // Example: a 300-byte payload has length 0x012C, written as 0x2C then 0x01, so the
            // whole packet is 1 + 4 + 300 + 2 = 307 bytes.
            byteArrayOutputStream.write(length & 255);
            byteArrayOutputStream.write((length >> 8) & 255);
            byteArrayOutputStream.write(payload);
            byte[] frame = byteArrayOutputStream.toByteArray();
            // packet: start marker 0xA5, body, little-endian CRC16 of the body
            ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
            byteArrayOutputStream2.write(165 & 255);
            byteArrayOutputStream2.write(frame);
            int crc16 = FontSupport.computeCrc16(0, frame.length, frame);
            byteArrayOutputStream2.write(crc16 & 255);
            byteArrayOutputStream2.write((crc16 >> 8) & 255);
            byte[] packet = byteArrayOutputStream2.toByteArray();
            Socket socket = boardConnection.socket;
            // A missing socket fails here, after the packet is built but before any byte reaches
            // the stream.
            if (socket == null) {
                throw new IOException("sem conexão");
            }
            // Write and flush happen under writeLock, so they are not interleaved with other code
            // that locks the same object.
            synchronized (boardConnection.writeLock) {
                OutputStream output = socket.getOutputStream();
                output.write(packet);
                output.flush();
            }
            return s1.n_2.a;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throwing through the unchecked type parameter lets checked exceptions such as IOException
     * leave l unchanged without a throws clause; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
