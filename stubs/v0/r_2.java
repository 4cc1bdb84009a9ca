// Stand-in: Compose's SemanticsPropertyKey under its R8 name.
package v0;

public final class r_2 {
    public final String name;

    public r_2(String name) {
        this.name = name;
    }
}
