// Stand-in: kotlin.jvm.functions.Function0 under a made-up name; the same family as F1.a_2 and F1.Function0.
package functions;

public interface Action extends F1.Function0, jvm.FunctionBase {
}
