// Stand-in: kotlin.Function (the root of the function types) under a made-up name.
package jvm;

public interface FunctionBase extends core.FunctionBase {
}
