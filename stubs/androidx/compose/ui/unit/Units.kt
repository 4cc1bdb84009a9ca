// Stands in for Compose's Dp and TextUnit under their real names: a Dp is a Float, a TextUnit Compose's packed Long.
package androidx.compose.ui.unit

typealias Dp = Float

typealias TextUnit = Long

val Int.dp: Dp
    get() = toFloat()

val Int.sp: TextUnit
    get() = a.a_2.B(this)
