/*
 * Draws one row of a lazy list of packet events and wires a remembered click callback to it. Each
 * call reads the event at the given index, rebuilds the callback only when the index or either
 * list has changed, and passes both to eventLogEntry.
 */
package app.recording;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.canlog.PacketEvent;

public final class ItemListContent implements Function4 {
    public final Object list;
    public final List text;
    public final G.c0_2 state;

    public ItemListContent(List list, List list2, G.c0_2 state) {
        this.list = list;
        this.text = list2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
        s.c_2 itemScope = (s.c_2) obj;
        int i = ((Number) obj1).intValue();
        G.p_2 composer = (G.p_2) obj2;
        int flags = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$items");
        // When bits 48 are clear, bit 32 or 16 is set from composer.d(i); with incoming flags 0
        // and d(i) true, flags become 32.
        if ((flags & 48) == 0) {
            flags |= composer.d(i) ? 32 : 16;
        }
        // The row is skipped only when bits 128 and 16 are set, bit 1 is clear and composer.B() is
        // true; flags of 32 give 32 & 145 = 0, so the row is drawn.
        if ((flags & 145) != 144 || !composer.B()) {
            PacketEvent packetEvent = (PacketEvent) ((List) this.list).get(i);
            composer.U(2141031080);
            // Non-short-circuit so that every changed() check is recorded
            boolean changed = (flags & 112) == 32 | composer.h(this.list);
            List list = this.text;
            boolean anyChanged = changed | composer.h(list);
            Object remembered = composer.K();
            // A new FrameDecoder is built when anything changed or composer.K() returned the
            // G.l_2.a marker, and is then stored with e0.
            if (anyChanged || remembered == G.l_2.a) {
                FrameDecoder frameDecoder = new FrameDecoder(this.list, i, list, this.state, 1);
                composer.e0(frameDecoder);
                remembered = frameDecoder;
            }
            Function0 onClick = (Function0) remembered;
            composer.p(false);
            LoggerScreensKt.eventLogEntry(packetEvent, onClick, composer, 8);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
