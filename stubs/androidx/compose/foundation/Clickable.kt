// Stands in for Compose's clickable modifier under its real name: a tap on the view calls onClick.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

fun Modifier.clickable(onClick: () -> Unit): Modifier = ui.ModifierChain.of(this).with(onClick)
