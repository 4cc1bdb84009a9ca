// Stand-in: Compose runtime's ComposerKt helpers under their R8 name; here only S, the runtime error.
package G;

public final class d_2 {
    private d_2() {
    }

    public static void S(String message) {
        throw new IllegalStateException(message);
    }
}
