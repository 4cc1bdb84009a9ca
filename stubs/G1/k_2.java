// Stand-in: kotlin.jvm.internal.Lambda (of a two-argument function) under its R8 name.
package G1;

public interface k_2 extends F1.e_2 {
}
