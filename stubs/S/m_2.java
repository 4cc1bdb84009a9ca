// Stands in for Compose's empty Modifier (the companion) under its R8 name.
package S;

public class m_2 extends ui.ModifierChain {
    public static final m_2 a = new m_2();

    protected m_2() {
    }
}
