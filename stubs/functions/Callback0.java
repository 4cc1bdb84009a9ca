// Stand-in: kotlin.jvm.functions.Function0<Object> under a made-up name; the top of its family of names.
package functions;

public interface Callback0 extends kotlin.jvm.functions.Function0<Object>, s1.c_2 {
}
