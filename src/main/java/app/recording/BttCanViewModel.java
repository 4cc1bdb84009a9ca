package app.recording;

import android.app.Application;

/** The name the screens, the root and the reference bodies give CanAnalysisViewModel. */
public final class BttCanViewModel extends CanAnalysisViewModel {
    public BttCanViewModel(Application app) {
        super(app);
    }
}
