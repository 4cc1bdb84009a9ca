// Stand-ins under made-up names for the restart blocks of the context menu area and popup: they compose the call again.
package menu

import app.util.AppHelpers

class AreaRestart(
    private val state: contextmenu.MenuState, private val onDismiss: () -> Unit, private val content: Any,
    private val modifier: ui.EmptyModifier, private val enabled: Boolean, private val body: composables.ComposableBlock, private val changed: Int,
) : (runtime.Composer, Int) -> Unit {
    override fun invoke(c: runtime.Composer, ignored: Int) =
        AppHelpers.contextMenuArea(state, onDismiss, content, modifier, enabled, body, c, changed or 1)
}

class PopupRestart(
    private val state: contextmenu.MenuState, private val onDismiss: () -> Unit, private val modifier: ui.ModifierChain?,
    private val content: Any, private val changed: Int,
) : (runtime.Composer, Int) -> Unit {
    override fun invoke(c: runtime.Composer, ignored: Int) = AppHelpers.contextMenuPopup(state, onDismiss, modifier, content, c, changed or 1)
}
