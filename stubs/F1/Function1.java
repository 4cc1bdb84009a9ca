// Stand-in: kotlin.jvm.functions.Function1<Object, Object> under a made-up package.
package F1;

public interface Function1 extends c_2 {
}
