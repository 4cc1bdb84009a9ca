// Stands in for a Compose runtime constant read only to initialise its class, under its R8 name.
package G;

public final class b_2 {
    public static final int b = 0;
}
