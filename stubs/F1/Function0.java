// Stand-in: kotlin.jvm.functions.Function0 under a made-up package.
package F1;

public interface Function0 extends a_2 {
}
