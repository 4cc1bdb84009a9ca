// Stand-in: kotlin.Triple under its R8 name (d, e, f = first, second, third).
package s1;

import java.util.Objects;

/**
 * Unlike kotlin.Triple, this stub is not Serializable and has no toString, so it prints as
 * Object's default rather than (a, b, c).
 */
public final class l_2 {
    public final Object d;
    public final Object e;
    public final Object f;

    public l_2(Object first, Object second, Object third) {
        this.d = first;
        this.e = second;
        this.f = third;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof l_2)) return false;
        l_2 that = (l_2) other;
        return Objects.equals(d, that.d) && Objects.equals(e, that.e) && Objects.equals(f, that.f);
    }

    @Override
    public int hashCode() {
        return Objects.hash(d, e, f);
    }
}
