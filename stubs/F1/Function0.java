// Stand-in: kotlin.jvm.functions.Function0<Object> under a made-up package.
package F1;

public interface Function0 extends a_2 {
}
