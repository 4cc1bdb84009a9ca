// Stand-in: kotlinx.coroutines.Job under its R8 name.
package P1;

public interface W_2 extends kotlinx.coroutines.Job {
}
