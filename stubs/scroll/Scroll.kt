// Stand-ins for foundation's ScrollState (ScrollPosition, its saver and factory) and the lazy list's item provider lambda under made-up names.
package scroll

import saver.Saver as SaverOf

class ScrollPosition(initial: Int) {
    @JvmField val value = runtime.IntStateImpl(initial)

    companion object {
        @JvmField val saver = SaverOf({ (it as ScrollPosition).value.g() }, { ScrollPosition(it as Int) })
    }
}

class ScrollPositionFactory(private val initial: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = ScrollPosition(initial)
}

/** The item provider of a lazy list: here its current content. */
class ItemProviderLambda(private val content: runtime.DerivedState, private val state: Any?, private val intervals: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = content.value
}
