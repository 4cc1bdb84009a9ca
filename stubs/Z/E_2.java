// Stands in for Compose's Outline.Generic (an outline from a path) under its R8 name.
package Z;

public final class E_2 extends H_2 {
    public final k_2 path;

    public E_2(k_2 path) {
        this.path = path;
    }
}
