// Stand-ins for foundation text selection under made-up names (anchors, selectable info, layout, adjustment lookups), the Box restart block, the empty layout policy, the compound-key update and the context menu's content type.
package selection

import app.util.AppHelpers
import text.LayoutResult

typealias MenuContent = Any

class Anchor(@JvmField val direction: Any?, @JvmField val offset: Int, @JvmField val selectableId: Long)

class Selection(@JvmField val start: Anchor, @JvmField val end: Anchor, @JvmField val handlesCrossed: Boolean)

class SelectableInfo(
    @JvmField val selectableId: Long, @JvmField val rawStartOffset: Int, @JvmField val rawEndOffset: Int,
    @JvmField val rawPreviousHandleOffset: Int, @JvmField val textLayout: Any?,
) {
    fun anchorForOffset(offset: Int) = Anchor((textLayout as LayoutResult).directionAt(offset), offset, selectableId)
}

class SelectionLayout(@JvmField val currentInfo: Any?, @JvmField val isStartHandle: Boolean, private val crossed: Int) {
    /** 0 not crossed, 1 crossed, 2 collapsed. */
    fun crossStatus() = crossed
}

fun interface BoundaryFunction {
    fun boundaryAt(info: SelectableInfo, offset: Int): Long
}

/** The line of an offset. */
class LineLookup(private val info: SelectableInfo, private val offset: Int) : () -> Any? {
    override fun invoke(): Any? = (info.textLayout as LayoutResult).lineForOffset(offset)
}

/** The anchor snapped to the word around the offset: its end when moving forward past the other handle, else its start. */
class AnchorLookup(
    private val info: SelectableInfo, private val offset: Int, private val other: Int,
    private val layout: SelectionLayout, private val line: Lazy<*>,
) : () -> Any? {
    override fun invoke(): Any? {
        val word = (info.textLayout as LayoutResult).wordBoundary(offset)
        return info.anchorForOffset(if (offset >= other) (word and 0xffffffffL).toInt() else (word shr 32).toInt())
    }
}

object EmptyLayoutPolicy

object Outlines {
    @JvmStatic fun applyKeyHash(hash: Int, c: runtime.Composer, same: Int, setter: Any?) = B.m_2.l(hash, c, same, setter)
}

class BoxRestart(private val changed: Int, private val defaults: Int, private val modifier: ui.ModifierChain, private val content: composables.ComposableBlock) :
    (runtime.Composer, Int) -> Unit {
    override fun invoke(c: runtime.Composer, ignored: Int) = AppHelpers.layoutBox(modifier, content, c, changed or 1)
}

class PopupRestartEarly(private val state: contextmenu.MenuState, private val onDismiss: () -> Unit, private val content: Any, private val changed: Int) :
    (runtime.Composer, Int) -> Unit {
    override fun invoke(c: runtime.Composer, ignored: Int) = AppHelpers.contextMenuPopup(state, onDismiss, null, content, c, changed or 1)
}
