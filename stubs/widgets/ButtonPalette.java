// Stand-in: material3's ButtonColors under a made-up name.
package widgets;

public final class ButtonPalette {
}
