/*
 * Keeps four fixed labels as RowScope lambdas, which the status buttons take as their content.
 */
package app.recording

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text

/** Labels of the board status buttons (BoardStatusContent). */
internal object BoardStatusLabels {
    /**
     * Each label is created once with the object, so every composition reuses the same lambda.
     */
    val connectedAction: RowScope.() -> Unit = { Text("Desconectar") }
    val cancelSearch: RowScope.() -> Unit = { Text("Parar a busca") }
    val connect: RowScope.() -> Unit = { Text("Conectar") }
    val demo: RowScope.() -> Unit = { Text("Demonstração") }
}
