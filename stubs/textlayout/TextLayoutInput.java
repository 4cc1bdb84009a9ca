// Stand-in: Compose's TextLayoutInput under a made-up name: the laid-out text.
package textlayout;

public final class TextLayoutInput {
    public x0.f_2 text;
}
