// Stand-in for Compose's TextRange.collapsed under a made-up name: start (upper 32 bits) equals end.
package app.range

object RangeUtil {
    @JvmStatic fun isCollapsed(range: Long) = (range shr 32).toInt() == range.toInt()
}
