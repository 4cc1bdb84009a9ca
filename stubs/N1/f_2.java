// Stand-in: kotlin.sequences.generateSequence(seed, next) under its R8 name.
package N1;

public final class f_2 {
    public static kotlin.sequences.Sequence<Object> X(Object seed, kotlin.jvm.functions.Function1<Object, Object> next) {
        return kotlin.sequences.SequencesKt.generateSequence(seed, next);
    }
}
