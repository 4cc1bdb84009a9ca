// Stand-in: kotlin.jvm.functions.Function3<Object, Object, Object, Object> under a made-up name; the top of its family of names.
package functions;

public interface Callback3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object>, s1.c_2 {
}
