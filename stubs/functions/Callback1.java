// Stand-in: kotlin.jvm.functions.Function1<Object, Object> under a made-up name; the top of its family of names.
package functions;

public interface Callback1 extends kotlin.jvm.functions.Function1<Object, Object>, s1.c_2 {
}
