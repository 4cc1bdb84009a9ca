/*
 * Coroutine body that loads a channel's settings into the screen's state holders. It takes a
 * NamedChannel from $canais via t1.k_2.x and, when one comes back, hands its source with the
 * captured states to LoggerScreensKt.applyConfigToState. create copies the list and states into a
 * new instance per run, and invoke runs it at once with Unit.
 */
package app.recording;

import app.core.FontSupport;
import app.canlog.NamedChannel;
import java.util.List;
import w1.Continuation;
import y1.SuspendLambda;

public final class SyncStateCoroutine extends SuspendLambda implements F1.Function2 {

    /**
     * Stored as Object, but the constructor accepts only a List, so the List casts in create and
     * invokeSuspend hold.
     */
    public final Object $canais;

    public final G.MutableIntState $ultimaConfig;

    public final G.MutableState $categoria;

    public final G.MutableState $carregando;

    public final G.MutableState $erro;

    public final G.MutableState $condicao;

    public final G.MutableState $contagem;

    public final G.MutableState $atualizandoEm;

    public SyncStateCoroutine(List list, G.MutableIntState ultimaConfig, G.MutableState state, G.MutableState carregando, G.MutableState state2, G.MutableState state3, G.MutableState state4, G.MutableState state5, Continuation continuation) {
        super(2, continuation);
        this.$canais = list;
        this.$ultimaConfig = ultimaConfig;
        this.$categoria = state;
        this.$carregando = carregando;
        this.$erro = state2;
        this.$condicao = state3;
        this.$contagem = state4;
        this.$atualizandoEm = state5;
    }

    @Override // F1.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so the states are written before invoke returns Unit.
        SyncStateCoroutine coroutine = (SyncStateCoroutine) create((P1.CoroutineScope) obj, (Continuation) obj2);
        s1.Unit unit = s1.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // y1.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncStateCoroutine((List) this.$canais, this.$ultimaConfig, this.$categoria, this.$carregando, this.$erro, this.$condicao, this.$contagem, this.$atualizandoEm, continuation);
    }

    @Override // y1.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        FontSupport.throwIfFailure(obj);
        NamedChannel namedChannelFirst = (NamedChannel) t1.k_2.x((List) this.$canais);
        if (namedChannelFirst != null) {
            // $ultimaConfig fills the first slot here, the slot SyncRunnable fills with intState;
            // when x returns null, nothing is written.
            LoggerScreensKt.applyConfigToState(this.$ultimaConfig, this.$categoria, this.$carregando, this.$erro, this.$condicao, this.$contagem, this.$atualizandoEm, namedChannelFirst.source);
        }
        return s1.Unit.INSTANCE;
    }
}
