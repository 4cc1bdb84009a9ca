/*
 * Runs one of seven UI or network actions when b() is called, chosen by kind, with receiver, extra
 * and argument cast as that kind needs. Kind 0 sends an analysis body to the recordings API. Kinds
 * 1 to 4 drive LoggerViewModel: saving the host after a Wi-Fi permission check, downloading a card
 * file, or adding marks. Kind 5 applies a condition, and any other kind starts an export. Every
 * branch returns n_2.a.
 */
package app.recordings;

import app.actions.ExportAction;

import app.garrito.AppBridge;

import app.canlog.ExportFormat;
import app.canlog.LogExporter;

import app.device.model.Condicao;

import app.recorder.Recording;
import app.recorder.WifiNetworks;

import app.recording.CloudViewModel;
import app.recording.ExportResultHandler;
import app.recording.LoggerViewModel;
import app.recording.NamedActionDispatcher;

import G.c0_2;

import s1.n_2;

import android.os.Build;

import org.json.JSONObject;

/** Cada valor de {@code kind} escolhe uma das ações abaixo. */
public final class MultiStepTask implements F1.a_2 {
    public final int kind;
    public final Object receiver;
    public final Object extra;
    public final Object argument;

    /**
     * Shortcut for kind 3: it runs a(0) on the holder and then adds the mark to the view model.
     */
    public MultiStepTask(e0.a_2 holder, LoggerViewModel viewModel, String mark) {
        this.kind = 3;
        this.receiver = holder;
        this.extra = viewModel;
        this.argument = mark;
    }

    /**
     * The parameter order (receiver, argument, extra) differs from the field order, so callers
     * must pass extra third.
     */
    public MultiStepTask(Object receiver, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object b() {
        n_2 unit = n_2.a;
        Object receiver = this.receiver;
        Object extra = this.extra;
        Object argument = this.argument;
        switch (this.kind) {
            case 0:
                String id = (String) argument;
                G1.j_2.b(id);
                AppBridge appBridge = (AppBridge) receiver;
                appBridge.getClass();
                // PUTs the extra JSON as the analysis of recording id. A failure surfaces from
                // ensureSuccess, and the call has no return value.
                AppBridge.ensureSuccess(AppBridge.send(appBridge, "PUT", "can/gravacoes/" + id + "/analise", (JSONObject) extra, null, null, null, null, 248));
                return unit;

            case 1:
                // Goes to the Wi-Fi permission prompt only when the argument state is false, the
                // SDK is 29 or higher, and "pediu_permissao_wifi" is not set. In that case it sets
                // the prompt flag and returns without saving the host.
                if (!((Boolean) ((c0_2) argument).getValue()).booleanValue()) {
                    WifiNetworks wifiNetworks = WifiNetworks.INSTANCE;
                    if (Build.VERSION.SDK_INT >= 29 && !((LoggerViewModel) receiver).prefs.getBoolean("pediu_permissao_wifi", false)) {
                        ((c0_2) extra).setValue(Boolean.TRUE);
                        return unit;
                    }
                }
                ((LoggerViewModel) receiver).saveHost();
                return unit;

            case 2:
                Recording recording = (Recording) argument;
                ((LoggerViewModel) receiver).downloadCardFile(recording, new ExportResultHandler((CloudViewModel) extra, recording, (LoggerViewModel) receiver));
                return unit;

            case 3:
                ((e0.b_2) receiver).a(0);
                ((LoggerViewModel) extra).addMark((String) argument);
                return unit;

            case 4:
                ((e0.b_2) receiver).a(0);
                c0_2 mutableState = (c0_2) extra;
                String text = (String) mutableState.getValue();
                // The typed text is cleared only when addMark returns true, so a rejected mark
                // stays in the field.
                if (((LoggerViewModel) argument).addMark(text)) {
                    mutableState.setValue("");
                }
                return unit;

            case 5:
                Condicao condicao = (Condicao) receiver;
                // A null condition does nothing. Otherwise the condition goes to the callback
                // first, and then the follow-up action runs.
                if (condicao != null) {
                    ((F1.c_2) argument).h(condicao);
                    ((F1.a_2) extra).b();
                }
                return unit;

            default:
                ExportFormat exportRequest = (ExportFormat) argument;
                String fileName = LogExporter.fileName(exportRequest);
                LoggerViewModel loggerViewModel = (LoggerViewModel) extra;
                // The file name comes from the export format, and the export runs as ExportAction
                // kind 5 on the view model.
                ExportAction action = new ExportAction(loggerViewModel, 5, exportRequest);
                ((NamedActionDispatcher) receiver).dispatch(fileName, action);
                return unit;
        }
    }
}
