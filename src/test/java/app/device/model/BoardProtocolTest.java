package app.device.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core.FontSupportKt;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The board's wire rules that connecting, live data and the trigger rest on. */
public class BoardProtocolTest {

    /** A frame as the board sends it: A5, type, id, u16 length, payload, CRC-16 over type..payload. */
    static byte[] frame(int type, int id, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xA5);
        out.write(type);
        out.write(id);
        out.write(payload.length & 255);
        out.write(payload.length >> 8);
        out.writeBytes(payload);
        byte[] body = out.toByteArray();
        int crc = FontSupportKt.crc16(1, body.length, body);
        out.write(crc & 255);
        out.write(crc >> 8);
        return out.toByteArray();
    }

    @Test
    public void streamKeepsPartialFramesAndDropsBadCrc() {
        byte[] good = frame(129, 1, new byte[] {1, 2, 3});
        byte[] bad = frame(130, 2, new byte[] {4});
        bad[bad.length - 1] ^= 1;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.writeBytes(new byte[] {0x00, 0x13});
        stream.writeBytes(bad);
        stream.writeBytes(good);
        byte[] all = stream.toByteArray();
        FrameParser parser = new FrameParser();
        List<Frame> frames = new ArrayList<>();
        // one byte at a time: a frame split across reads comes out whole
        for (byte b : all) frames.addAll(parser.parse(1, new byte[] {b}));
        assertEquals(1, frames.size());
        assertEquals(129, frames.get(0).code);
        assertEquals(1, frames.get(0).id);
        assertArrayEquals(new byte[] {1, 2, 3}, frames.get(0).payload);
    }

    @Test
    public void triggerConfigRoundTrips() throws Exception {
        Condicao start = new Condicao(2, 1, 0L, 3, 0x7E8L, 0x7FFL, 2, 8, new byte[] {0x41, 0x0C}, new byte[] {(byte) 0xFF, (byte) 0xF0});
        Condicao stop = new Condicao(1, 1, 1500L, 0, 0L, 0L, 0, 1, new byte[0], new byte[0]);
        GatilhoConfig config = new GatilhoConfig(true, 1, start, stop, 10, 600L, 64L, 500, true, 32, "btt", 1_700_000_000L);
        byte[] bytes = FontSupportKt.toBytes(config);
        assertEquals(config, FontSupportKt.parseRecord(bytes));
    }

    @Test
    public void canBatchKeepsRemoteFrameLengthWithoutData() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {10, 0, 0, 0, 0, 0, 0, 0}); // base time
        out.writeBytes(new byte[] {2, 0});                    // two frames
        out.writeBytes(new byte[] {5, 0, 0, 0, 0, 2, (byte) 0xE8, 7, 0, 0, 8});                 // RTR, DLC 8, no data
        out.writeBytes(new byte[] {6, 0, 0, 0, 0, 1, 0x10, 0x20, 0x30, 0x18, 2, (byte) 0xAB, (byte) 0xCD}); // extended, 2 bytes
        Batch batch = FontSupportKt.parseGroups(out.toByteArray());
        assertEquals(2, batch.frames.size());
        CanFrame remote = batch.frames.get(0);
        assertEquals(0x7E8L, remote.id);
        assertEquals(8, remote.length);
        assertEquals(0, remote.data.length);
        CanFrame data = batch.frames.get(1);
        assertEquals(0x18302010L, data.id);
        assertTrue((data.flags & 1) != 0);
        assertArrayEquals(new byte[] {(byte) 0xAB, (byte) 0xCD}, data.data);
    }
}
