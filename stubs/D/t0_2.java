// Stands in for Compose's material3 OutlinedTextField under its R8 name; default-mask bits: 3 enabled, 6 label, 7 placeholder, 14 visual transformation, 15 keyboard options.
package D;

public final class t0_2 {
    public static void a(String value, Object onValueChange, Object modifier, boolean enabled, Object textStyle, Object label, Object placeholder,
            boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines,
            int minLines, Object shape, Object colors, runtime.Composer c, int changed, int changed1, int defaults) {
        runtime.Widgets.field(c, value, onValueChange, modifier, enabled || (defaults & 8) != 0, label, placeholder,
                visualTransformation instanceof D0.u_2, keyboardOptions instanceof x.V_2 ? ((x.V_2) keyboardOptions).type : 0);
    }
}
