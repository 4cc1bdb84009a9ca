// Stand-in: the data-class hashCode step for an int field under its R8 name: add its hash, then times 31.
package m;

public final class j_2 {
    private j_2() {
    }

    public static int a(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
