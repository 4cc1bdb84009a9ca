// Stand-in: kotlin.Unit under its R8 name; the Java code types its unit value by this name.
package s1;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
