// Stands in for Compose's empty Modifier under a made-up name.
package ui;

public class EmptyModifier extends S.m_2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
