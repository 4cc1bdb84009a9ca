// Stand-in: kotlin.Unit under a made-up package; the Java code types its unit value by this name.
package s1;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
