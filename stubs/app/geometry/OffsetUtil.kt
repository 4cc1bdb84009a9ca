// Stand-in for Compose's packed Offset accessors under a made-up name: x in the upper 32 bits, y in the lower.
package app.geometry

object OffsetUtil {
    @JvmStatic fun xOf(packed: Long) = java.lang.Float.intBitsToFloat((packed shr 32).toInt())
    @JvmStatic fun yOf(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())
}
