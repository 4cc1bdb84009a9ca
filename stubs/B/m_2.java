// Stand-in: the data-class hashCode steps under their R8 name: add a long or boolean field's hash, then times 31.
package B;

public final class m_2 {
    private m_2() {
    }

    public static int b(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static int c(int hash, int factor, boolean value) {
        return (hash + Boolean.hashCode(value)) * factor;
    }
}
