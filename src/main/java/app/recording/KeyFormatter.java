/*
 * Turns a list index into a string key for list rows. Selector 0 reads a PacketEvent and any other
 * selector reads a DataChunk from the same list.
 */
package app.recording;

import java.util.List;

import kotlin.jvm.functions.Function1;
import app.canlog.DataChunk;
import app.canlog.PacketEvent;

public final class KeyFormatter implements Function1 {
    public final int key;
    public final Object value;

    public KeyFormatter(int i, List list) {
        this.key = i;
        this.value = list;
    }

    // Builds a list item key from the entry at the given index
    @Override
    public final Object invoke(Object obj) {
        PacketEvent packetEvent;
        DataChunk dataChunk;
        switch (this.key) {
            case 0:
                // Example: timestamp 100, channel 2, offset 8 at index 3 gives "100/2/8/3".
                int intValue = (Integer) obj;
                packetEvent = (PacketEvent) ((List) this.value).get(intValue);
                // The index is appended so that rows whose other fields match still get distinct
                // keys.
                return packetEvent.timestamp + "/" + packetEvent.channel + "/" + packetEvent.offset + "/" + intValue;
            default:
                int index = (Integer) obj;
                dataChunk = (DataChunk) ((List) this.value).get(index);
                // The same pattern without an offset: timestamp 5 with channels 4 at index 0 gives
                // "5/4/0".
                return dataChunk.timestamp + "/" + dataChunk.channels + "/" + index;
        }
    }
}
