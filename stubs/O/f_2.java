// Stands in for Compose's rememberComposableLambda under its R8 name.
package O;

public final class f_2 {
    public static a_2 b(int key, Object block, runtime.Composer c) {
        return new a_2(block, true, key);
    }
}
