/*
 * A no-argument action on LoggerViewModel, chosen by the action number. Actions 0 and 1 set the
 * share-on-export flag, 2 adds a mark, and 3 returns a ListSection summarising the connected board
 * and its channels. Action 4 returns the recorded files, and any other value changes the trigger
 * configuration through updateTrigger. Actions 3 and 4 return their data; the rest return
 * s1.n_2.a.
 */
package app.recording;

import app.device.model.BoardInfo;
import app.device.model.CanalEstado;
import app.device.model.CanalInfo;
import app.device.model.Condicao;
import app.device.model.GatilhoConfig;
import app.recorder.ConnectedState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SettingsActionRunner implements F1.a_2 {

    public final int action;
    public final LoggerViewModel viewModel;

    public SettingsActionRunner(LoggerViewModel loggerViewModel, int action) {
        this.action = action;
        this.viewModel = loggerViewModel;
    }

    @Override
    public final Object b() {
        BoardInfo board;
        Iterable channels;
        Object next;
        s1.n_2 unit = s1.n_2.a;
        LoggerViewModel loggerViewModel = this.viewModel;
        switch (this.action) {
            case 0: {
                Boolean value = Boolean.FALSE;
                S1.F_2 mutableState = loggerViewModel.shareOnExport;
                mutableState.getClass();
                // The observable state and the "compartilha_ao_exportar" preference get the same
                // value, so the choice is kept in SharedPreferences. apply writes the preference
                // asynchronously.
                mutableState.k(null, value);
                loggerViewModel.prefs.edit().putBoolean("compartilha_ao_exportar", false).apply();
                return unit;
            }
            case 1: {
                Boolean value = Boolean.TRUE;
                S1.F_2 mutableState = loggerViewModel.shareOnExport;
                mutableState.getClass();
                mutableState.k(null, value);
                loggerViewModel.prefs.edit().putBoolean("compartilha_ao_exportar", true).apply();
                return unit;
            }
            case 2:
                List list = LoggerViewModel.stepNames;
                // The mark is added with a null argument.
                loggerViewModel.addMark(null);
                return unit;
            case 3:
                // Resumo da placa: título, descrição e, para cada canal, o nome e o valor medido.
                Object stateValue = loggerViewModel.connectionState.getValue();
                // Any connection state that is not a ConnectedState is treated as null. Then the
                // description stays empty, the channels fall back to t1.s_2.d, and the title is
                // empty unless stopped.
                ConnectedState connectedState = stateValue instanceof ConnectedState ? (ConnectedState) stateValue : null;
                List states = (List) loggerViewModel.frames.getValue();
                boolean isStopped = loggerViewModel.stopped.getValue().booleanValue();
                String description = "";
                String title;
                // When stopped is true the title is "demonstração" even if a board is connected.
                // Otherwise it is the board name, or empty without board info.
                if (isStopped) {
                    title = "demonstração";
                } else if (connectedState != null && (board = connectedState.info) != null) {
                    title = board.name;
                } else {
                    title = "";
                }
                if (connectedState != null && (board = connectedState.info) != null) {
                    description = board.firmware;
                }
                if (connectedState != null && (board = connectedState.info) != null) {
                    channels = board.channels;
                } else {
                    channels = t1.s_2.d;
                }
                // The list is presized from t1.m_2.p(channels) and gets one pair per channel, in
                // channel order.
                ArrayList items = new ArrayList(t1.m_2.p(channels));
                Iterator entryIterator = channels.iterator();
                int counter = 0;
                while (true) {
                    if (!entryIterator.hasNext()) {
                        break;
                    } else {
                        Object entryObj = entryIterator.next();
                        int nextCounter = counter + 1;
                        // The counter can be negative only after int overflow; in that case
                        // t1.l_2.o() is called and null is thrown.
                        if (counter < 0) {
                            t1.l_2.o();
                            throw null;
                        }
                        CanalInfo canalInfo = (CanalInfo) entryObj;
                        // Each channel is matched to the first CanalEstado in frames whose canal
                        // equals the channel's position, so the lookup is by index, not by name.
                        // Example: the third channel (counter 2) takes the bitrate of the first
                        // state with canal 2.
                        Iterator it = states.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            } else {
                                next = it.next();
                                if (((CanalEstado) next).canal == counter) {
                                    break;
                                }
                            }
                        }
                        CanalEstado canalEstado = (CanalEstado) next;
                        // A channel with no matching state reports a bitrate of 0. The long
                        // bitrate is cast to int, so values past the int range wrap.
                        Integer bitrate = (int) (canalEstado != null ? canalEstado.bitrate : 0L);
                        String channelName = canalInfo.nome;
                        // Each item pairs the channel name with its bitrate as an s1.g_2.
                        items.add(new s1.g_2(channelName, bitrate));
                        counter = nextCounter;

                    }
                }
                return new ListSection(title, description, items);
            case 4:
                return loggerViewModel.listRecordedFiles();
            case 5:
                // Action 5 passes StateReducer(0) to updateTrigger.
                loggerViewModel.updateTrigger(new StateReducer(0));
                return unit;
            default:
                // Any other action copies the current GatilhoConfig through GatilhoConfig.copy.
                // The copy gets a new Condicao built from zero values, with the mask arguments
                // 1023 and 4087 as written.
                loggerViewModel.updateTrigger(g -> GatilhoConfig.copy((GatilhoConfig) g, 0, null, new Condicao(0, 0, 0L, 0, 0L, 0L, 1023), 0, 0L, 0, false, null, 0L, 4087));
                return unit;
        }
    }
}
