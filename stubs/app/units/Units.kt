// Stand-ins for Compose's packed TextUnit under made-up names: the type in bits 32..39, the float value in the low 32 bits; ProgressHolder for the animated holder type.
package app.units

interface ProgressHolder

object TextUnits {
    @JvmStatic fun typeOf(packed: Long) = packed and 0xff00000000L
    @JvmStatic fun valueOf(packed: Long) = java.lang.Float.intBitsToFloat(packed.toInt())
}

object TextUnitTypes {
    @JvmStatic fun equal(a: Long, b: Long) = a == b
}
