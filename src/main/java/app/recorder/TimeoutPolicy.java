/*
 * Maps a command code to a timeout in milliseconds, returned as a boxed Long through h.
 */
package app.recorder;

// default timeout in milliseconds for a command code
public final class TimeoutPolicy extends G1.h_2 implements F1.c_2 {
    public static final TimeoutPolicy INSTANCE = new TimeoutPolicy(1, WaitingStatus.class, "prazoPadrao", "prazoPadrao(I)J", 1);

    public TimeoutPolicy(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object h(Object obj) {
        // The argument must be a Number; intValue truncates, so a Long of 4294967297 becomes 1 and
        // gets 5000.
        int intValue = ((Number) obj).intValue();
        long j = 3000;
        // Example: 33 gives 10000, 16 gives 6000, 1 and 34 give 5000, and 2 gives 3000.
        switch (intValue) {
            case 1:
                j = 5000;
                break;
            case 16:
                j = 6000;
                break;
            case 33:
                j = 10000;
                break;
            case 34:
                j = 5000;
                break;
            default:
                j = 3000;
                break;
        }
        return Long.valueOf(j);
    }
}
