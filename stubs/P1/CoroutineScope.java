// Stand-in: kotlinx.coroutines.CoroutineScope under a made-up package.
package P1;

public interface CoroutineScope extends x_2 {
}
