// Stand-ins for foundation's LazyColumn internals under made-up names: its state (the renderer's s.u_2), the item range, beyond-bounds and semantics holders, the measure policy and the restart block.
package lazylist

import app.util.AppHelpers

typealias ListState = s.u_2

class IntervalContent {
    @JvmField var firstIndexState: Any? = null
    @JvmField var lastIndexState: Any? = null
}

class ListBeyondBounds(@JvmField val state: ListState)

class ListSemantics(@JvmField val state: ListState)

/** The renderer lays the list out as a column, so measuring gives back the constraints it gets. */
class ListMeasurePolicy(
    @JvmField val state: ListState, @JvmField val contentPadding: Any?, @JvmField val itemProvider: Any?,
    @JvmField val verticalArrangement: Any?, @JvmField val stickyHeaders: Boolean, @JvmField val scope: Any?,
    @JvmField val graphicsContext: Any?, @JvmField val horizontalAlignment: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, constraints: Any?): Any? = constraints
}

class ListRestart(
    private val modifier: ui.ModifierChain, private val state: ListState, private val contentPadding: box.Padding,
    private val fling: gestures.FlingConfig, private val enabled: Boolean, private val alignment: S.f_2,
    private val arrangement: box.Spacing, private val content: Function1<*, *>, private val changed: Int, private val changed1: Int,
) : (runtime.Composer, Int) -> Unit {
    override fun invoke(c: runtime.Composer, ignored: Int) = AppHelpers.lazyColumn(
        changed or 1, changed1, content, c, alignment, modifier, fling, arrangement, contentPadding, state, enabled,
    )
}
