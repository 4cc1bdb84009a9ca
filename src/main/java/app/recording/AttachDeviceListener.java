package app.recording;

import app.canlog.SampleStore;

// Liga o CloudViewModel à sessão de análise e a um callback do LoggerViewModel.
public final class AttachDeviceListener extends y1.i_2 implements F1.e_2 {
    public final CloudViewModel $cloud;
    public final LoggerViewModel $recording;

    public AttachDeviceListener(LoggerViewModel loggerViewModel, CloudViewModel cloudViewModel, w1.c_2 continuation) {
        super(2, continuation);
        this.$cloud = cloudViewModel;
        this.$recording = loggerViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        AttachDeviceListener attachDeviceListener = (AttachDeviceListener) i((P1.x_2) obj, (w1.c_2) obj2);
        s1.n_2 unit = s1.n_2.a;
        attachDeviceListener.l(unit);
        return unit;
    }

    @Override
    public final w1.c_2 i(Object obj, w1.c_2 continuation) {
        // The constructor takes LoggerViewModel first and CloudViewModel second, the reverse of
        // the field order. Keep that order here.
        return new AttachDeviceListener(this.$recording, this.$cloud, continuation);
    }

    @Override
    public final Object l(Object obj) {
        a.a_2.Y(obj);
        SampleStore analysisStore = this.$recording.recorder;
        // Variant 3 of SettingsActionRunner becomes the cloud's configSource. SyncSessionState
        // reads it through invoke().
        SettingsActionRunner callback = new SettingsActionRunner(this.$recording, 3);
        CloudViewModel cloudViewModel = this.$cloud;
        cloudViewModel.getClass();
        // Throws if the logger's analysisSession is null, before anything is assigned.
        G1.j_2.e(analysisStore, "m");
        // This overwrites any previous monitor and configSource, so the last coroutine to run wins.
        cloudViewModel.monitor = analysisStore;
        cloudViewModel.configSource = callback;
        return s1.n_2.a;
    }
}
