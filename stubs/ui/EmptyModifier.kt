// Stands in for Compose's empty Modifier under a made-up name: Kotlin names it EmptyModifier, Java EmptyModifier.INSTANCE.
package ui

open class EmptyModifier : S.m_2() {
    companion object : EmptyModifier() {
        @JvmField val INSTANCE: EmptyModifier = this
    }
}
