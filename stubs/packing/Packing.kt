// Stand-in for Compose's packed value helpers under a made-up name: Key (key code in the upper 32 bits) and IntSize (width upper, height lower).
package packing

object Packing {
    @JvmStatic fun keyOf(keyCode: Int) = keyCode.toLong() shl 32
    @JvmStatic fun packSize(width: Int, height: Int) = (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
}
