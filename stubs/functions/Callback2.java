// Stand-in: kotlin.jvm.functions.Function2<Object, Object, Object> under a made-up name; the top of its family of names.
package functions;

public interface Callback2 extends kotlin.jvm.functions.Function2<Object, Object, Object>, s1.c_2 {
}
