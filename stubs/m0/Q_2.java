// Stand-in: Compose's layout-coordinates helpers under their R8 name (d the box's own bounds).
package m0;

public final class Q_2 {
    private Q_2() {
    }

    public static Y.d_2 d(o_2 coordinates) {
        long size = coordinates.a();
        return new Y.d_2(0f, 0f, (float) (size >> 32), (float) (int) size);
    }
}
