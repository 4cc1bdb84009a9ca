// Stand-in: the R8 outline of one data-class hashCode step under the name m.j_2.
package m;

public final class j_2 {
    private j_2() {
    }

    public static int a(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
