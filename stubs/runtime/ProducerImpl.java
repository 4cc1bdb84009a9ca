// Stands in for Compose's ProduceStateScope: the produced state, with the producer's coroutine context once it runs.
package runtime;

@SuppressWarnings("rawtypes")
public final class ProducerImpl extends StateImpl implements G.p0_2 {
    public kotlin.coroutines.CoroutineContext context = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    public ProducerImpl(Object value) {
        super(value);
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return context;
    }
}
