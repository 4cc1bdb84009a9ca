// Stands in for Compose's material3 Text, buttons and AlertDialog under their real names: TextView, Button, and a column inline.
package androidx.compose.material3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = 0L,
    fontSize: TextUnit = 0L,
    fontWeight: C0.m_2? = null,
    maxLines: Int = Int.MAX_VALUE,
) = runtime.Widgets.text(currentComposer, text, modifier, color, fontSize, fontWeight != null, maxLines)

fun Button(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    runtime.Widgets.button(currentComposer, onClick, modifier, enabled, content)

fun OutlinedButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    runtime.Widgets.button(currentComposer, onClick, modifier, enabled, content)

fun TextButton(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, content: RowScope.() -> Unit) =
    runtime.Widgets.button(currentComposer, onClick, modifier, enabled, content)

/** A column in place: title, text, then the dismiss and confirm buttons in a row. */
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: () -> Unit,
    modifier: Modifier = Modifier,
    dismissButton: (() -> Unit)? = null,
    title: (() -> Unit)? = null,
    text: (() -> Unit)? = null,
) = Column(modifier) {
    title?.invoke()
    text?.invoke()
    Row {
        dismissButton?.invoke()
        confirmButton()
    }
}
