/*
 * A two-argument suspend block that asks the CloudViewModel to upload automatically once ready. g
 * builds a fresh copy bound to the given continuation through i and runs its body at once with
 * unit.
 */
package app.recording;

import app.core.FontSupport;

public final class ClearRecordingsCoroutine extends y1.i_2 implements F1.e_2 {

    public final CloudViewModel viewModel;

    public ClearRecordingsCoroutine(CloudViewModel cloudViewModel, w1.c_2 continuation) {
        super(2, continuation);
        this.viewModel = cloudViewModel;
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        ClearRecordingsCoroutine created = (ClearRecordingsCoroutine) i((P1.x_2) scope, (w1.c_2) continuation);
        s1.n_2 unit = s1.n_2.a;
        created.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object value, w1.c_2 continuation) {
        return new ClearRecordingsCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object l(Object previous) {
        // The incoming result goes through FontSupport.throwIfFailure first, so
        // autoUploadWhenReady runs only if that call returns normally.
        FontSupport.throwIfFailure(previous);
        this.viewModel.autoUploadWhenReady();
        return s1.n_2.a;
    }
}
