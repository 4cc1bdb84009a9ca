// Stands in for Compose's FontWeight under a made-up name: EMPHASIS = Bold.
package fonts;

public final class TextWeight extends C0.m_2 {
    public static final TextWeight EMPHASIS = new TextWeight();
}
