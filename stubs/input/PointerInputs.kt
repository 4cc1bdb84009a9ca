// Stand-in for Compose's pointerInput modifier under a made-up name (accepted, left out).
package input

object PointerInputs {
    @JvmStatic fun pointerInput(modifier: ui.ModifierChain, key: Any?, block: Any?): ui.ModifierChain = modifier
}
