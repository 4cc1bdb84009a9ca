/*
 * Coroutine body that asks for the notification permission at most once. invoke builds a fresh
 * copy through create and runs it once with Unit. The request is made only when needsPermission is
 * true, the state value is false, the device runs API 33 or later, no earlier request is recorded
 * in the view model's preferences, and the permission is not yet granted. The preference flag is
 * written before the launcher fires, so later runs skip the request even if the user dismisses the
 * dialog.
 */
package app.recording;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean needsPermission;
    public final LoggerViewModel viewModel;
    public final Context context;
    public final c.e_2 launcher;
    public final G.c0_2 state;

    public NotificationPermissionRequest(boolean z, LoggerViewModel loggerViewModel, Context context, c.e_2 launcher, G.c0_2 state, Continuation continuation) {
        super(2, continuation);
        this.needsPermission = z;
        this.viewModel = loggerViewModel;
        this.context = context;
        this.launcher = launcher;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only forwarded to create, which ignores it.
        NotificationPermissionRequest request = (NotificationPermissionRequest) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        G.c0_2 state = this.state;
        LoggerViewModel loggerViewModel = this.viewModel;
        Context context = this.context;
        // Copies every captured value into the new instance so that each run starts from the same
        // inputs.
        return new NotificationPermissionRequest(this.needsPermission, loggerViewModel, context, this.launcher, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure.
        ResultKt.throwOnFailure(obj);
        if (this.needsPermission) {
            List list = LoggerScreensKt.tabLabels;
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip
            // the request.
            if (!((Boolean) this.state.getValue()).booleanValue() && Build.VERSION.SDK_INT >= 33) {
                LoggerViewModel loggerViewModel = this.viewModel;
                // Ask only once, and only while the permission is not granted
                if (!loggerViewModel.prefs.getBoolean("pediu_notificacao", false) && ContextCompat.checkSelfPermission(this.context, "android.permission.POST_NOTIFICATIONS") != 0) {
                    // apply() writes asynchronously, but the edited value is visible to later
                    // reads in this process at once.
                    loggerViewModel.prefs.edit().putBoolean("pediu_notificacao", true).apply();
                    this.launcher.r0("android.permission.POST_NOTIFICATIONS");
                }
            }
        }
        return Unit.INSTANCE;
    }
}
