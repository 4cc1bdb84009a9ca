// Stand-in: Compose's Operations under its R8 name: argument stacks (c ints, e objects; d, f their tops), pushed masks g and h, w0 the operation being written.
package H;

public final class D_2 {
    public int[] c = new int[16];
    public int d;
    public Object[] e = new Object[16];
    public int f;
    public int g;
    public int h;
    public Op current = new Op(0, 0);

    public Op w0() {
        return current;
    }

    /** One operation: a int and b object arguments, named by b(i) and c(i). */
    public static final class Op {
        public final int a;
        public final int b;

        public Op(int ints, int objects) {
            this.a = ints;
            this.b = objects;
        }

        public String b(int index) {
            return "int " + index;
        }

        public String c(int index) {
            return "object " + index;
        }
    }
}
