// Stands in for Compose's Row, Column, Spacer and Arrangement under their real names: LinearLayouts in the stand-in's view tree.
package androidx.compose.foundation.layout

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

interface RowScope : app.render.RowScope {
    fun Modifier.weight(weight: Float): Modifier = ui.ModifierChain.of(this).with(weight)
}

interface ColumnScope : r.v_2

object RowScopeInstance : RowScope

object ColumnScopeInstance : ColumnScope, s.c_2

object Arrangement {
    interface Horizontal
    interface Vertical
    object Start : Horizontal
    object Top : Vertical

    class SpacedAligned(val space: Dp) : Horizontal, Vertical

    fun spacedBy(space: Dp) = SpacedAligned(space)
}

/**
 * horizontalArrangement is ignored, unlike Compose, which places the children by it; Column
 * likewise ignores verticalArrangement.
 */
fun Row(
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: RowScope.() -> Unit,
) = runtime.Widgets.layout(currentComposer, true, modifier, content, RowScopeInstance)

fun Column(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: ColumnScope.() -> Unit,
) = runtime.Widgets.layout(currentComposer, false, modifier, content, ColumnScopeInstance)

fun Spacer(modifier: Modifier) = runtime.Widgets.spacer(currentComposer, modifier)

fun Modifier.padding(all: Dp): Modifier = b_2.g(this, all)

fun Modifier.padding(horizontal: Dp = 0f, vertical: Dp = 0f): Modifier = b_2.h(this, horizontal, vertical)

/**
 * The modifier comes back unchanged, where Compose would fix the element's height.
 */
fun Modifier.height(height: Dp): Modifier = this
