package app.util;

import app.canlog.ReceiverState;

/** One-argument lambdas chosen by kind; typed so that Kotlin takes it as any (P) -> R. */
public final class ByteSwapper<P, R> implements kotlin.jvm.functions.Function1<P, R> {
    public final int kind;

    public ByteSwapper(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R invoke(P value) {
        return (R) pick(value);
    }

    private Object pick(Object value) {
        switch (kind) {
            // Sort keys of the ID table: channel, then CAN id, then standard before extended.
            case 12:
            case 15:
                return ((ReceiverState) value).channel;
            case 13:
            case 16:
                return ((ReceiverState) value).id;
            case 14:
            case 17:
                return ((ReceiverState) value).extended;
            // Every channel of the board counts as a trigger source.
            case 22:
                return Boolean.TRUE;
            // A card recording's channel, (type, name), shows by its name.
            default:
                return ((kotlin.Pair) value).getSecond();
        }
    }
}
