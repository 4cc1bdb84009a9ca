/*
 * Coroutine that shares the file held in a state value. If the state holds no ShareFile, it does
 * nothing. Otherwise it starts the share chooser and, if no activity can handle it, posts a fixed
 * message to the view model's logMessage. After any non-null attempt it passes null to the view
 * model's cardDownloadFile.
 */
package app.recording;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShareFileRequest extends SuspendLambda implements Function2<Object, Object, Object> {
    public final G.c0_2 state;
    public final Context context;
    public final LoggerViewModel viewModel;

    public ShareFileRequest(Context context, LoggerViewModel loggerViewModel, G.c0_2 state, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = loggerViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only forwarded to create, which ignores it.
        ShareFileRequest request = (ShareFileRequest) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        request.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        G.c0_2 state = this.state;
        return new ShareFileRequest(this.context, this.viewModel, state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = LoggerScreensKt.tabLabels;
        ShareFile shareFile = (ShareFile) this.state.getValue();
        // With no pending file, the card is left as it is.
        if (shareFile == null) {
            return Unit.INSTANCE;
        }
        ActivityNotFoundException notFound = null;
        // Only ActivityNotFoundException is caught; any other exception from the launch
        // propagates, and the clearing step below does not run.
        try {
            Intent intentCreateShareIntent = shareFile.createShareIntent();
            Context context = this.context;
            context.startActivity(intentCreateShareIntent);
        } catch (ActivityNotFoundException e) {
            notFound = e;
        }
        // The message, which points the user to the save option instead, is chosen only when the
        // launch failed.
        String str = notFound == null ? null : "Não há nenhum app para compartilhar o arquivo. Use \"Salvar arquivo\".";
        LoggerViewModel loggerViewModel = this.viewModel;
        if (str != null) {
            S1.F_2 logMessage = loggerViewModel.logMessage;
            logMessage.k(null, str);
        }
        // This runs after both a successful and a caught failed launch, so one share attempt is
        // made for each pending file.
        loggerViewModel.cardDownloadFile.i(null);
        return Unit.INSTANCE;
    }
}
