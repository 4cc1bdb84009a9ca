// Stand-in: Compose's TextStyle under its R8 name.
package x0;

public class I_2 {
}
