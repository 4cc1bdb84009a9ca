// Stand-in: kotlinx.coroutines.channels.BufferOverflow under its R8 name.
package R1;

import kotlinx.coroutines.channels.BufferOverflow;

public final class a_2 {
    public static final BufferOverflow DROP_OLDEST = BufferOverflow.DROP_OLDEST;

    private a_2() {
    }
}
