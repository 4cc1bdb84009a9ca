/*
 * Places each placeable through WaitingStatus.place with its same-index data entry, the source's
 * layout direction, both d values and the alignment.
 */
package app.render

import androidx.compose.ui.layout.Placeable
import m0.G_2
import m0.L_2
import m0.D_2
import G1.t_2

class LayoutPlacer(
    private val placeables: Array<Placeable?>,
    private val placeableData: List<D_2>,
    private val layoutDirectionSource: G_2,
    private val density: t_2,
    private val densityTarget: t_2,
    private val layoutSpec: LayoutSpec
) : (L_2) -> Unit {
    override fun invoke(scope: L_2) {
        // Needs placeableData to be at least as long as placeables; a null slot makes the cast
        // throw.
        placeables.forEachIndexed { index, placeable ->
            WaitingStatus.place(
                scope, (placeable as Placeable), placeableData[index],
                layoutDirectionSource.layoutDirection, density.d, densityTarget.d, layoutSpec.alignment
            )
        }
    }
}
