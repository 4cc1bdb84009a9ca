package app.recording;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.agent.ApiClient;
import app.agent.ClaudeAgent;
import app.agent.ModelCatalog;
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
import text.BoundCallback;
import text.Strings;
import vault.SecureVault;

/**
 * State for the AI analysis screen. Each private StateCell is exposed through a ReadOnlyState
 * view, so the UI reads values but cannot write them.
 */
public final class BttCanViewModel extends AndroidViewModel {
    public UploadJob analysisJob;
    public SampleStore monitor;
    public ClaudeAgent aiAgent;
    public final SharedPreferences sharedPrefs;
    public final AppBridge settingsStore;
    public final StateCell _hasKey;
    public final StateCell _maskedKey;
    public final StateCell _consent;
    public final StateCell _model;
    public final StateCell _messages;
    public final StateCell _usage;
    public final StateCell _analyzing;
    public final StateCell _sending;
    public final StateCell _error;
    public final StateCell _text;
    public final ReadOnlyState hasKey;
    public final ReadOnlyState maskedKey;
    public final ReadOnlyState consent;
    public final ReadOnlyState model;
    public final ReadOnlyState messages;
    public final ReadOnlyState usage;
    public final ReadOnlyState analyzing;
    public final ReadOnlyState sending;
    public final ReadOnlyState error;
    public final ReadOnlyState text;

    public BttCanViewModel(Application app) {
        super(app);
        this.sharedPrefs = app.getSharedPreferences("garrito", 0);
        settingsStore = new AppBridge(app);
        SecureVault vault = (SecureVault) settingsStore.vault;
        _hasKey = StateCells.of(((SharedPreferences) vault.prefs).contains("ct"));
        // The masked key is built only when the vault holds "ct". Otherwise it starts as null,
        // matching hasKey being false.
        _maskedKey = StateCells.of(((SharedPreferences) vault.prefs).contains("ct") ? settingsStore.maskSessionToken() : null);
        // Consent counts as false until a stored value says otherwise.
        _consent = StateCells.of(this.sharedPrefs.getBoolean("ia_consentimento", false));
        String savedModel = this.sharedPrefs.getString("ia_modelo", null);
        _model = StateCells.of(ModelCatalog.fromId(savedModel));
        _messages = StateCells.of(EmptyItems.INSTANCE);
        _usage = StateCells.of(new Usage());
        Boolean off = Boolean.FALSE;
        _analyzing = StateCells.of(off);
        _sending = StateCells.of(off);
        _error = StateCells.of(null);
        _text = StateCells.of("");
        hasKey = new ReadOnlyState(_hasKey);
        maskedKey = new ReadOnlyState(_maskedKey);
        consent = new ReadOnlyState(_consent);
        model = new ReadOnlyState(_model);
        messages = new ReadOnlyState(_messages);
        usage = new ReadOnlyState(_usage);
        analyzing = new ReadOnlyState(_analyzing);
        sending = new ReadOnlyState(_sending);
        error = new ReadOnlyState(_error);
        text = new ReadOnlyState(_text);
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
                // If the key is gone from the vault, this clears hasKey, sets the error and starts
                // no job.
                String apiKey = ((SecureVault) settingsStore.vault).readKey();
                if (apiKey == null) {
                    this._hasKey.update(null, Boolean.FALSE);
                    this._error.update(null, "A chave n\u00e3o est\u00e1 mais no cofre do celular. Cole-a de novo.");
                    return;
                }
                ClaudeAgent agent = aiAgent;
                StateCell modelState = this._model;
                // The agent is built once, with the key read at that moment, and reused on later
                // sends, even if the stored key changes.
                if (agent == null) {
                    ApiClient client = new ApiClient(apiKey);
                    SampleStore monitor = this.monitor;
                    ModelInfo currentModel = (ModelInfo) modelState.getValue();
                    BoundCallback callback = new BoundCallback(3, this);
                    agent = new ClaudeAgent(client, monitor, currentModel, callback);
                    aiAgent = agent;
                }
                // The selected model is copied on every send, so switching models applies to the
                // next message.
                agent.model = (ModelInfo) modelState.getValue();
                // analyzing is set before the launch, so a second send in the meantime hits the
                // guard above and is ignored.
                analyzingState.update(null, Boolean.TRUE);
                analysisJob = Worker.launch(ViewModelKt.getViewModelScope(this), null, new SaveTokenCoroutine(agent, message, this, null), 3);
            }
        }
    }
}
