// Stands in for Compose's RowScope under its R8 name; a = Modifier.weight.
package app.render;

public interface O_2 {
    static ui.ModifierChain a(float weight) {
        return S.m_2.a.with(weight);
    }
}
