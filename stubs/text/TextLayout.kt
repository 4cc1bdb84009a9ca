// Stand-ins for Compose text under made-up names: AnnotatedString (StyledText) and its ranges (RangeItem, LinkItem), TextRange accessors, range overlap, and TextLayoutResult (LayoutResult).
package text

class LinkItem(@JvmField val url: String)

class RangeItem(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)

class StyledText(@JvmField val plain: String, @JvmField val ranges: List<RangeItem>?) {
    val length get() = plain.length

    fun subSequence(start: Int, end: Int) = StyledText(plain.substring(start, end),
        ranges?.filter { RangeMath.intersects(start, end, it.start, it.end) }
            ?.map { RangeItem(it.item, maxOf(it.start, start) - start, minOf(it.end, end) - start) })
}

object TextRanges {
    @JvmStatic fun min(range: Long) = minOf((range shr 32).toInt(), range.toInt())
    @JvmStatic fun max(range: Long) = maxOf((range shr 32).toInt(), range.toInt())
}

object RangeMath {
    /** Whether [start1, end1) and [start2, end2) overlap; an empty range counts where it sits inside the other. */
    @JvmStatic
    fun intersects(start1: Int, end1: Int, start2: Int, end2: Int) =
        maxOf(start1, start2) < minOf(end1, end2) || (start1 == end1 || start2 == end2) && maxOf(start1, start2) <= minOf(end1, end2)
}

interface LayoutResult {
    fun directionAt(offset: Int): Any?
    fun lineForOffset(offset: Int): Int
    fun wordBoundary(offset: Int): Long
}
