/*
 * Coroutine body that, when $wifiRef holds true, sets up the "externo" verb: it passes false to
 * the view model's termsPrompt through k, writes "externo" to $wifiVerb and raises $wifiPerdido.
 * create copies the view model and the three captured states into a fresh instance for each run.
 */
package app.recording;

import app.core.FontSupport;
import app.support.ui.ComposeHelpers;
import w1.Continuation;
import y1.SuspendLambda;

public final class ExternalModeCoroutine extends SuspendLambda implements F1.Function2 {

    public final CloudViewModel $viewModel;

    public final G.MutableState<Boolean> $wifiRef;

    public final G.MutableState<String> $wifiVerb;

    public final G.MutableState<Boolean> $wifiPerdido;

    public ExternalModeCoroutine(CloudViewModel cloudViewModel, G.MutableState<Boolean> state, G.MutableState<String> state2, G.MutableState<Boolean> state3, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = cloudViewModel;
        this.$wifiRef = state;
        this.$wifiVerb = state2;
        this.$wifiPerdido = state3;
    }

    @Override // F1.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds that fresh instance and drives it with Unit; the body has no suspension
        // point, so all writes finish before Unit is returned.
        ExternalModeCoroutine coroutine = (ExternalModeCoroutine) create((P1.CoroutineScope) obj, (Continuation) obj2);
        s1.Unit unit = s1.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // y1.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExternalModeCoroutine(this.$viewModel, this.$wifiRef, this.$wifiVerb, this.$wifiPerdido, continuation);
    }

    @Override // y1.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        FontSupport.throwIfFailure(obj);
        // With $wifiRef false the run changes nothing and all three states keep their values.
        if (this.$wifiRef.getValue()) {
            S1.F_2 externalConsent = this.$viewModel.termsPrompt;
            externalConsent.k(null, Boolean.FALSE);
            this.$wifiVerb.setValue("externo");
            ComposeHelpers.setBooleanState(this.$wifiPerdido, true);
        }
        return s1.Unit.INSTANCE;
    }
}
