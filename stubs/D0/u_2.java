// Stands in for Compose's PasswordVisualTransformation under its R8 name: the field hides its text.
package D0;

public final class u_2 {
}
