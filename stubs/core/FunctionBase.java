// Stand-in: kotlin.Function (the root of the function types) under a made-up name.
package core;

public interface FunctionBase extends kotlin.Function<Object> {
}
