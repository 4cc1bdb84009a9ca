// Stand-in: kotlin.coroutines.Continuation under a made-up name; every continuation here is both names.
package w1;

public interface Continuation extends c_2 {
}
