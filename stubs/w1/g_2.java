// Stand-in: kotlin.coroutines.CoroutineContext.Key under its R8 name.
package w1;

public interface g_2 {
}
