package app.recording;

import app.agent.AnthropicClient;
import app.agent.CheckConnection;
import app.agent.ClaudeAgent;
import app.vault.SecureVault;

/**
 * With an agent, the chat job: the message goes to the agent and its error text becomes the
 * notice. Without one, the key check: an accepted key is saved in the vault and shown masked.
 */
public final class SaveTokenCoroutine extends y1.i_2 implements F1.e_2 {
    public final ClaudeAgent agent;
    public final String message;
    public final CanAnalysisViewModel owner;
    private int label;

    public SaveTokenCoroutine(ClaudeAgent agent, String message, CanAnalysisViewModel owner, w1.c_2 completion) {
        super(2, completion);
        this.agent = agent;
        this.message = message;
        this.owner = owner;
    }

    @Override
    public final Object g(Object scope, Object completion) {
        return ((SaveTokenCoroutine) i(scope, (w1.c_2) completion)).l(s1.n_2.a);
    }

    @Override
    public final w1.c_2 i(Object scope, w1.c_2 completion) {
        return new SaveTokenCoroutine(agent, message, owner, completion);
    }

    @Override
    public final Object l(Object result) {
        Object text;
        try {
            a.a_2.Y(result);
            if (label == 0) {
                label = 1;
                text = agent != null ? agent.sendMessage(message, this) : new CheckConnection(new AnthropicClient(message)).invoke(this);
                if (text == x1.a_2.COROUTINE_SUSPENDED) return text;
            } else {
                text = result;
            }
            if (agent == null && text == null) {
                ((SecureVault) owner.settings.target).save(message);
                owner._maskedKey.update(null, owner.settings.maskedKey());
                owner.configured.update(null, Boolean.TRUE);
            }
            owner.notice.update(null, text);
        } catch (Throwable e) {
            done();
            throw e;
        }
        done();
        return s1.n_2.a;
    }

    /** The chat job ends busy; the key check ends keyStatus. */
    private void done() {
        (agent != null ? owner._analyzing : owner._sending).update(null, Boolean.FALSE);
    }
}
