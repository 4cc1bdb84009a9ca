// Stands in for Compose's Modifier under its real name; the stand-in keeps click, weight and padding.
package androidx.compose.ui

interface Modifier : ui.Modifier {
    companion object : ui.EmptyModifier()
}
