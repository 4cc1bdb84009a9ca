// Stand-in for foundation's scrollable modifier under a made-up name (accepted, left out).
package app.garrito

object ScrollSupport {
    @JvmStatic
    fun scrollableFor(modifier: ui.ModifierChain, state: Any?, orientation: Any?, enabled: Boolean, fling: Any?, interactionSource: Any?, composer: runtime.Composer) = modifier
}
