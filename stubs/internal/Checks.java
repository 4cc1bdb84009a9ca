// Stand-in: kotlin.jvm.internal.Intrinsics under a made-up name (checkParameter = checkNotNullParameter).
package internal;

public final class Checks extends G1.Intrinsics {
    private Checks() {
    }

    public static void checkParameter(Object value, String parameter) {
        checkNotNullParameter(value, parameter);
    }
}
