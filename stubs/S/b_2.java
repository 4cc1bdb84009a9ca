// Stand-in: Compose's Alignment companion under its R8 name; here p = Start.
package S;

public final class b_2 {
    public static final f_2 p = new f_2() {
    };
}
