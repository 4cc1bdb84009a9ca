// Stands in for Compose's material3 OutlinedTextField under a made-up name.
package material;

public final class TextFields {
    public static void textField(String value, Object onValueChange, Object modifier, boolean enabled, Object textStyle, Object label,
            Object placeholder, boolean isError, Object visualTransformation, Object keyboardOptions, Object keyboardActions, boolean singleLine,
            int maxLines, int minLines, Object shape, Object colors, runtime.Composer c, int changed, int changed1, int defaults) {
        D.t0_2.a(value, onValueChange, modifier, enabled, textStyle, label, placeholder, isError, visualTransformation, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, shape, colors, c, changed, changed1, defaults);
    }
}
