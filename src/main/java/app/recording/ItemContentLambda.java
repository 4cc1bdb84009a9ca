/*
 * Builds one frame-log row for the entry of items at the given index. invoke reads that DataChunk,
 * takes the type from config.tipo and fetches a FrameDecoder callback kept in the composer, then
 * hands all of these, with interval, to LoggerScreensKt.frameLogEntry. A new decoder is built only
 * in these cases: the index bits equal 32, $composer.h(items) or $composer.f(config) returns true,
 * or $composer.K() returns G.l_2.a.
 */
package app.recording;

import app.canlog.DataChunk;
import app.device.model.CanalInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy list item content: one frame log row per entry of {@code items}.
 */
public final class ItemContentLambda implements F1.g_2 {
    public final Object items;
    public final CanalInfo config;
    public final long interval;
    public final G.c0_2 selection;

    public ItemContentLambda(List items, CanalInfo config, long interval, G.c0_2 selection) {
        this.items = items;
        this.config = config;
        this.interval = interval;
        this.selection = selection;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3, Object p4) {
        int index;
        s.c_2 $this$items = (s.c_2) p1;
        index = ((Number) p2).intValue();
        G.p_2 $composer = (G.p_2) p3;
        int $changed = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // When neither bit 16 nor bit 32 is set, the index bits come from $composer.d(index): 32
        // if it returns true, 16 otherwise. For example, $changed 0 with d true becomes 32.
        if ((($changed & 48) == 0)) {
            $changed |= $composer.d(index) ? 32 : 16;
        }
        // 145 is 128 + 16 + 1, so a result of 144 means bits 128 and 16 are set and bit 1 is
        // clear. With $composer.B() also true, only $composer.P() runs and no row is built.
        if ((($changed & 145) == 144) && $composer.B()) {
            $composer.P();
        } else {
            // items must be a List, and an index at or past its size throws
            // IndexOutOfBoundsException.
            DataChunk chunk = (DataChunk) ((List) this.items).get(index);
            CanalInfo config = this.config;
            int type = config.tipo;
            $composer.U(2141060295);
            // Uses | rather than ||, so both $composer.h and $composer.f are called on every pass,
            // in this order, even when an earlier test is already true.
            boolean it$iv = (($changed & 112) == 32) | $composer.h(this.items) | $composer.f(config);
            Object it$iv2 = $composer.K();
            // The decoder is a FrameDecoder with kind 2. It is stored through $composer.e0, so the
            // next pass reads it back from K().
            if (it$iv || it$iv2 == G.l_2.a) { it$iv2 = (Function0) new FrameDecoder(this.items, index, config, selection, 2); $composer.e0(it$iv2); };
            Function0 decoder = (Function0) it$iv2;
            $composer.p(false);
            app.recording.LoggerScreensKt.frameLogEntry(chunk, type, interval, decoder, $composer, 8);
        }
        return Unit.INSTANCE;
    }
}
