// Stands in for Compose's ColumnScope under its R8 name; a = Modifier.weight(1f).
package r;

public interface v_2 {
    static ui.ModifierChain a() {
        return S.m_2.a.with(1f);
    }
}
