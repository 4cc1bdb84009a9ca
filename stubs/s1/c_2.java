// Stand-in: kotlin.Function (the root of the function types) under its R8 name.
package s1;

public interface c_2 extends kotlin.Function<Object> {
}
