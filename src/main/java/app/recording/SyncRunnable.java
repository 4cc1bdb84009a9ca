/*
 * Selection action for one NamedChannel entry: it stores $id in ultimaConfig, then hands intState,
 * the six MutableState holders and the entry's source to LoggerScreensKt.applyConfigToState. Each
 * call repeats both steps with the same captured values.
 */
package app.recording;

import app.canlog.NamedChannel;
import java.util.List;

public final class SyncRunnable implements F1.Function0 {

    public final int $id;

    public final NamedChannel f;

    public final G.MutableIntState ultimaConfig;

    public final G.MutableIntState intState;

    public final G.MutableState $categoria;

    public final G.MutableState $carregando;

    public final G.MutableState $erro;

    public final G.MutableState $condicao;

    public final G.MutableState $contagem;

    public final G.MutableState $atualizandoEm;

    public SyncRunnable(int i, NamedChannel entry, G.MutableIntState ultimaConfig, G.MutableIntState intState, G.MutableState state, G.MutableState carregando, G.MutableState erro, G.MutableState condicao, G.MutableState state2, G.MutableState state3) {
        this.$id = i;
        this.f = entry;
        this.ultimaConfig = ultimaConfig;
        this.intState = intState;
        this.$categoria = state;
        this.$carregando = carregando;
        this.$erro = erro;
        this.$condicao = condicao;
        this.$contagem = state2;
        this.$atualizandoEm = state3;
    }

    @Override // F1.Function0
    public final Object invoke() {
        List list = LoggerScreensKt.etapas;
        // The id is written first, so ultimaConfig names this entry before applyConfigToState
        // writes the other states; ultimaConfig itself is not passed on.
        this.ultimaConfig.setIntValue(this.$id);
        LoggerScreensKt.applyConfigToState(this.intState, this.$categoria, this.$carregando, this.$erro, this.$condicao, this.$contagem, this.$atualizandoEm, this.f.source);
        return s1.Unit.INSTANCE;
    }
}
