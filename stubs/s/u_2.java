// Stand-in: Compose's LazyListState under its R8 name.
package s;

public final class u_2 {
}
