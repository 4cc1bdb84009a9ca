// Stand-ins for foundation's context menu under made-up names: its state and status, the right-click gesture (accepted, left out), the position provider and the popup (its content composed in place).
package contextmenu

open class MenuStatus(@JvmField val offset: Long)

class OpenStatus(offset: Long) : MenuStatus(offset)

class MenuState(initial: MenuStatus) {
    @JvmField val status = runtime.StateImpl(initial)
}

object MenuGestures {
    @JvmField val key = Any()
}

class MenuGestureHandler(@JvmField val state: MenuState, @JvmField val continuation: Any?)

class MenuPositionProvider(@JvmField val offset: Long)

object MenuPopup {
    @JvmStatic
    fun show(provider: MenuPositionProvider, onDismiss: () -> Unit, content: Any?, composer: runtime.Composer, changed: Int) =
        runtime.Composer.call(content, null, null, composer)
}
