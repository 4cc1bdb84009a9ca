// Stands in for Compose's MutableState under a made-up name.
package runtime;

public interface ValueState extends G.c0_2 {
}
