/*
 * Holds the state of CloudViewModel.analyzeRecording between suspensions, in public fields for its
 * values, a file and the current label.
 */
package app.recording;

import java.io.File;

public final class LoadExportStateContinuation extends y1.c_2 {

    public Object second;
    public Object third;
    public Object result;
    public Object first;

    public File file;
    public int label;
    public final CloudViewModel viewModel;

    public LoadExportStateContinuation(CloudViewModel cloudViewModel, y1.c_2 continuation) {
        super(continuation);
        this.viewModel = cloudViewModel;
    }

    @Override
    public final Object l(Object value) {
        this.result = value;
        // l stores the resumed value in result and sets the top bit of label. It then calls
        // analyzeRecording again with null for the other arguments and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return CloudViewModel.analyzeRecording(this.viewModel, null, null, null, this);
    }
}
