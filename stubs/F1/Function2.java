// Stand-in: kotlin.jvm.functions.Function2<Object, Object, Object> under a made-up package.
package F1;

public interface Function2 extends e_2 {
}
