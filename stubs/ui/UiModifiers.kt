// Stand-ins under made-up names for Compose's Modifier (UiModifier: the renderer's chain), Alignment.Horizontal, and composed/materializeModifier (ModifierSupport).
package ui

typealias UiModifier = ModifierChain
typealias HorizontalAlign = S.f_2

object ModifierSupport {
    /** Accepted, left out, as the renderer does with modifiers it does not show. */
    @JvmStatic fun composed(modifier: ModifierChain, element: Any?): ModifierChain = modifier.then(element)

    @JvmStatic fun materialize(c: runtime.Composer, modifier: ModifierChain) = ModifierMaterializer.materialize(c, modifier)
}
