// Stands in for Compose's rememberLazyListState under its R8 name.
package s;

public final class x_2 {
    public static u_2 a(runtime.Composer c) {
        return (u_2) ((runtime.Composer) c).remember(0x1a57, new Object[0], u_2::new);
    }
}
