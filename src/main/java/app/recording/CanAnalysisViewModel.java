package app.recording;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.agent.AnthropicClient;
import app.agent.ClaudeAgent;
import app.agent.ModelInfo;
import app.agent.Usage;
import app.garrito.AppBridge;
import app.canlog.SampleStore;
import flows.ReadOnlyState;
import flows.StateCell;
import flows.StateCells;
import seq.EmptyItems;
import tasks.UploadJob;
import tasks.Worker;
import text.Strings;
import app.vault.SecureVault;

/**
 * State for the AI analysis screen. Each StateCell the screen only reads is exposed through a
 * ReadOnlyState view, so the UI reads values but cannot write them.
 */
public class CanAnalysisViewModel extends AndroidViewModel {
    public UploadJob chatJob;
    public SampleStore monitor;
    public ClaudeAgent agent;
    public final SharedPreferences prefs;
    public final AppBridge settings;
    public final StateCell configured;
    public final StateCell _maskedKey;
    public final StateCell aiConsent;
    public final StateCell modelState;
    public final StateCell messages;
    public final StateCell usage;
    public final StateCell _analyzing;
    public final StateCell _sending;
    public final StateCell notice;
    public final StateCell statusMessage;
    public final ReadOnlyState hasKey;
    public final ReadOnlyState keyLabel;
    public final ReadOnlyState started;
    public final ReadOnlyState model;
    public final ReadOnlyState busy;
    public final ReadOnlyState keyStatus;
    public final ReadOnlyState pendingInput;

    public CanAnalysisViewModel(Application app) {
        super(app);
        this.prefs = app.getSharedPreferences("garrito", 0);
        settings = new AppBridge(app);
        SecureVault vault = (SecureVault) settings.target;
        configured = StateCells.of(vault.prefs.contains("ct"));
        // The masked key is built only when the vault holds "ct". Otherwise it starts as null,
        // matching hasKey being false.
        _maskedKey = StateCells.of(vault.prefs.contains("ct") ? settings.maskedKey() : null);
        // Consent counts as false until a stored value says otherwise.
        aiConsent = StateCells.of(this.prefs.getBoolean("ia_consentimento", false));
        String savedModel = this.prefs.getString("ia_modelo", null);
        modelState = StateCells.of(ModelInfo.fromId(savedModel));
        messages = StateCells.of(EmptyItems.INSTANCE);
        usage = StateCells.of(new Usage());
        Boolean off = Boolean.FALSE;
        _analyzing = StateCells.of(off);
        _sending = StateCells.of(off);
        notice = StateCells.of(null);
        statusMessage = StateCells.of("");
        hasKey = new ReadOnlyState(configured);
        keyLabel = new ReadOnlyState(_maskedKey);
        started = new ReadOnlyState(aiConsent);
        model = new ReadOnlyState(modelState);
        busy = new ReadOnlyState(_analyzing);
        keyStatus = new ReadOnlyState(_sending);
        pendingInput = new ReadOnlyState(statusMessage);
    }

    /**
     * Checks the trimmed key with the API and, when it is accepted, keeps it in the vault. A
     * refused key leaves the API's message as the notice. keyStatus is true while it runs.
     */
    public final void salvaChave(String texto) {
        String key = Strings.trim(texto).toString();
        if (key.length() != 0 && !(Boolean) _sending.getValue()) {
            _sending.update(null, Boolean.TRUE);
            notice.update(null, null);
            Worker.launch(ViewModelKt.getViewModelScope(this), kotlinx.coroutines.Dispatchers.getIO(), new SaveTokenCoroutine(null, key, this, null), 2);
        }
    }

    /**
     * Sends the trimmed text. Input that is empty after trimming is dropped and no state changes.
     */
    public final void sendMessage(String texto) {
        String message = Strings.trim(texto).toString();
        if (message.length() != 0) {
            StateCell analyzingState = this._analyzing;
            // Ignored while an analysis is already running
            if (!(Boolean) analyzingState.getValue()) {
                // If the key is gone from the vault, this clears hasKey, sets the notice and
                // starts no job.
                String apiKey = ((SecureVault) settings.target).readValue();
                if (apiKey == null) {
                    this.configured.update(null, Boolean.FALSE);
                    this.notice.update(null, "A chave n\u00e3o est\u00e1 mais no cofre do celular. Cole-a de novo.");
                    return;
                }
                ClaudeAgent agent = this.agent;
                StateCell modelState = this.modelState;
                // The agent is built once, with the key read at that moment, and reused on later
                // sends until the key is removed or a new conversation starts.
                if (agent == null) {
                    AnthropicClient client = new AnthropicClient(apiKey);
                    SampleStore monitor = this.monitor;
                    ModelInfo currentModel = (ModelInfo) modelState.getValue();
                    agent = new ClaudeAgent(client, monitor, currentModel, (items, used) -> {
                        messages.update(null, items);
                        usage.update(null, used);
                        return kotlin.Unit.INSTANCE;
                    });
                    this.agent = agent;
                }
                // The selected model is copied on every send, so switching models applies to the
                // next message.
                agent.model = (ModelInfo) modelState.getValue();
                // analyzing is set before the launch, so a second send in the meantime hits the
                // guard above and is ignored.
                analyzingState.update(null, Boolean.TRUE);
                chatJob = Worker.launch(ViewModelKt.getViewModelScope(this), null, new SaveTokenCoroutine(agent, message, this, null), 3);
            }
        }
    }
}
