// Stand-in for Compose's DrawTransform under a made-up name: a matrix that scales and translates.
package app.graphics

class Transform {
    @JvmField val matrix = android.graphics.Matrix()

    fun scale(sx: Float, sy: Float) {
        matrix.preScale(sx, sy)
    }

    fun translate(dx: Float, dy: Float) {
        matrix.preTranslate(dx, dy)
    }
}
