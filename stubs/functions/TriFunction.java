// Stand-in: kotlin.jvm.functions.Function3 under a made-up name; the same family as F1.f_2 and F1.Function3.
package functions;

public interface TriFunction extends F1.Function3, jvm.FunctionBase {
}
