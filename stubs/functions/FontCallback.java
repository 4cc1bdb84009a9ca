// Stand-in: kotlin.jvm.functions.Function1 under a made-up name; the same family as F1.c_2 and F1.Function1.
package functions;

public interface FontCallback extends F1.Function1, jvm.FunctionBase {
}
