// Stands in for Compose's materializeModifier under its R8 name: the modifier as given.
package S;

public final class a_2 {
    public static p_2 c(runtime.Composer c, p_2 modifier) {
        return modifier;
    }
}
