// Stand-in: kotlin.jvm.functions.Function3<Object, Object, Object, Object> under a made-up package.
package F1;

public interface Function3 extends f_2 {
}
