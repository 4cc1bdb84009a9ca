// Stand-ins for Compose's LayoutDirection and the decoding of packed Constraints (the layout AppHelpers.packConstraints writes) under made-up names.
package unit

enum class LayoutDirection { Ltr, Rtl }

object ConstraintsCodec {
    private fun shift(c: Long): Int {
        val f = (c and 3).toInt()
        return ((f and 2) shr 1) * 3 + ((f and 1) shl 1)
    }

    private fun field(c: Long, at: Int, bits: Int) = ((c ushr at) and ((1L shl bits) - 1)).toInt()

    @JvmStatic fun minWidth(c: Long) = field(c, 2, 13 + shift(c))
    @JvmStatic fun minHeight(c: Long) = field(c, 15 + shift(c), 18 - shift(c))
    @JvmStatic fun maxWidth(c: Long) = field(c, 33, 13 + shift(c)).let { if (it == 0) Int.MAX_VALUE else it - 1 }
    @JvmStatic fun maxHeight(c: Long) = field(c, 46 + shift(c), 18 - shift(c)).let { if (it == 0) Int.MAX_VALUE else it - 1 }
}
