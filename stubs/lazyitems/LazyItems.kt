// Stand-ins for foundation's lazy layout under made-up names: the beyond-bounds modifier (accepted, left out) and LazyLayout, which the renderer's lazy column shows.
package lazyitems

import kotlin.reflect.KProperty0

class BeyondBoundsElement(@JvmField val state: Any?, @JvmField val pinned: Any?, @JvmField val layoutDirection: Any?, @JvmField val orientation: Any?)

object LazyLayoutHost {
    /** The item provider's value is the list content (LazyListScope.() -> Unit). */
    @JvmStatic
    fun layout(itemProvider: KProperty0<*>, modifier: ui.ModifierChain, prefetchState: Any?, measurePolicy: Any?, composer: runtime.Composer, changed: Int) =
        runtime.Widgets.lazyColumn(composer, modifier, itemProvider.get())
}
