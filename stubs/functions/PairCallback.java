// Stand-in: kotlin.jvm.functions.Function2 under a made-up name; the same family as F1.e_2 and F1.Function2.
package functions;

public interface PairCallback extends F1.Function2, jvm.FunctionBase {
}
