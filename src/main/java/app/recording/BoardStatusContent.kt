/*
 * Draws the board connection panel from shared Compose state: a status line, a row of buttons,
 * optional search and notice messages, and a help paragraph. Every value is read from the
 * MutableState fields during composition, so changes made elsewhere to connectionState,
 * searchMessage, noticeText or demoMode redraw the panel. Button clicks go back to the
 * LoggerViewModel, to buttonsState.onConnect, or to an ExportActions built from onCardSelected.
 */
package app.recording

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recorder.ConnectedState
import app.recorder.ConnectionState
import app.recorder.IdleState

internal class BoardStatusContent(
    private val connectionState: MutableState<ConnectionState?>,
    private val demoMode: MutableState<Boolean>,
    private val searchMessage: MutableState<String?>,
    private val viewModel: LoggerViewModel,
    private val onCardSelected: Function1<*, *>,
    private val buttonsState: Storage,
    private val noticeText: MutableState<String?>,
) {
    @Composable
    operator fun invoke() {
        val connectionStateValue = connectionState.value
        // Only ConnectedState counts as connected here, and that one flag picks both the status
        // wording and the online or offline color.
        val isConnected = connectionStateValue is ConnectedState
        Text(
            text = when {
                isConnected -> {
                    // With demoMode set, the connected text names no board, so
                    // connectionStateValue is cast only on the real-board path.
                    if (demoMode.value) {
                        "Demonstração: uma placa inventada."
                    } else {
                        "Conectada à placa " + (connectionStateValue as ConnectedState).info.name + "."
                    }
                }
                // A non-null searchMessage means a search is running; it wins over the idle hint
                // but not over a live connection.
                searchMessage.value != null -> "Procurando a placa…"
                else -> "Ligue a placa no carro: o app a procura sozinho. Ou toque em \"sem conexão\", no topo, ou em Conectar."
            },
            color = if (isConnected) Colors.statusOnline else Colors.statusOffline,
            fontSize = 14.sp,
        )
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The else branch covers both ConnectedState and IdleState, so IdleState shows
            // connectedAction rather than Connect or Demo.
            if (connectionState.value !is ConnectedState && connectionState.value != IdleState) {
                // While searching, the only choice offered is cancelling; otherwise Connect and
                // Demo appear side by side.
                if (searchMessage.value != null) {
                    OutlinedButton(
                        onClick = viewModel::cancelaBusca,
                        content = BoardStatusLabels.cancelSearch,
                    )
                } else {
                    Button(
                        onClick = buttonsState.onConnect,
                        content = BoardStatusLabels.connect,
                    )
                    OutlinedButton(
                        onClick = viewModel::demonstracao,
                        content = BoardStatusLabels.demo,
                    )
                }
            } else {
                // Keyed on viewModel and onCardSelected, so the same ExportActions instance
                // survives recompositions until one of those changes.
                val onClick = remember(viewModel, onCardSelected) {
                    ExportActions(viewModel, onCardSelected as F1.c_2, 0)
                }
                OutlinedButton(
                    onClick = { onClick.b() },
                    content = BoardStatusLabels.connectedAction,
                )
            }
        }
        val searchMessageValue = searchMessage.value
        // The running search's message appears under the buttons.
        if (searchMessageValue != null) {
            Spacer(Modifier.height(8.dp))
            Text(text = searchMessageValue, color = Colors.detail, fontSize = 12.sp)
        }
        // The notice only shows while no search is running.
        if (searchMessage.value == null) {
            val noticeTextValue = noticeText.value
            if (noticeTextValue != null) {
                Spacer(Modifier.height(8.dp))
                Text(text = noticeTextValue, color = Colors.detail, fontSize = 12.sp)
            }
        }
        // The long help text stays visible whenever there is no ConnectedState, IdleState
        // included.
        if (connectionState.value !is ConnectedState) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Ligue a placa no carro e abra o app: se ele vê o Wi-Fi da placa por perto, entra " +
                    "nele sozinho, conecta e, se a placa estiver no modo Logger, troca para Monitor " +
                    "sozinho. Se não vê, ou se você quer procurar já, toque em \"sem conexão\", no topo, " +
                    "ou em Conectar: o Android mostra a janela \"Procurando dispositivo\" até achar a placa. " +
                    "Se o celular já estiver no Wi-Fi dela, usa esse. O app fala com a placa pelo Wi-Fi, " +
                    "mesmo com os dados móveis ligados. A Demonstração mostra o app com um carro inventado, " +
                    "sem placa.",
                color = Colors.help,
                fontSize = 12.sp,
            )
        }
    }
}
