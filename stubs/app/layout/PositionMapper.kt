// Stand-in for Compose's PositionCalculator under a made-up name: screen to local position (packed offsets).
package app.layout

interface PositionMapper {
    fun screenToLocal(position: Long): Long
}
