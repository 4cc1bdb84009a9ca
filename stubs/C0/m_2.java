// Stands in for Compose's FontWeight under its R8 name: i = Bold.
package C0;

public class m_2 {
    public static final m_2 i = new m_2();
}
