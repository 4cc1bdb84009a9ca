// Stand-ins for foundation text's SelectionManager and SelectionAdjustment under made-up names: the selection as a packed range (start upper, end lower), a handle moved to the offset the rule gives for a position.
package app.garrito

import app.selection.HandleMode
import app.state.LayoutPosition

fun interface SelectionRule {
    fun offsetAt(coordinates: LayoutPosition, position: Long): Int
}

class SelectionManager {
    @JvmField var range = 0L
    @JvmField var mode = HandleMode.None

    fun setMode(mode: HandleMode) {
        this.mode = mode
    }

    companion object {
        /** Moves the start or end handle and returns the new range. */
        @JvmStatic
        fun update(m: SelectionManager, coordinates: LayoutPosition, position: Long, isStart: Boolean, previous: Boolean, rule: SelectionRule, drag: Boolean): Long {
            val at = rule.offsetAt(coordinates, position).toLong() and 0xffffffffL
            m.range = if (isStart) (at shl 32) or (m.range and 0xffffffffL) else (m.range and -0x100000000L) or at
            return m.range
        }
    }
}
