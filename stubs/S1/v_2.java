// Stand-in: kotlinx.coroutines.flow.MutableSharedFlow(...) under its R8 name (a = no replay, extra buffer, overflow).
package S1;

import kotlinx.coroutines.channels.BufferOverflow;

public final class v_2 {
    private v_2() {
    }

    public static u_2 a(int extraBufferCapacity, BufferOverflow overflow) {
        return new u_2(kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, extraBufferCapacity, overflow));
    }
}
