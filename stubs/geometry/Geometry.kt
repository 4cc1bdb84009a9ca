// Stand-ins for Compose geometry under made-up names: Rect (Bounds) and packed Offset accessors (x upper 32 bits, y lower).
package geometry

class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float)

object Offsets {
    @JvmStatic fun x(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    @JvmStatic fun y(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())
}
