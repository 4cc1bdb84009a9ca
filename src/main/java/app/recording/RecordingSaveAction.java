/*
 * Runs an export hand-off when b is called. It derives a file name from the stored ExportFormat
 * and builds a CallbackAction over the view model and that format. It runs onLaunch, then passes
 * the name and an ExportResultHandler holding the view model, recording and action to the
 * launcher's dispatch.
 */
package app.recording;

import app.agent.CallbackAction;
import app.recorder.Recording;
import app.canlog.ExportFormat;
import app.canlog.LogExporter;

import java.util.List;

public final class RecordingSaveAction implements F1.a_2 {
   public final ExportFormat session;
   public final LoggerViewModel viewModel;
   public final functions.Callback0 onLaunch;
   public final NamedActionDispatcher launcher;
   public final Recording recording;

   public RecordingSaveAction(ExportFormat session, LoggerViewModel viewModel, functions.Callback0 onLaunch, NamedActionDispatcher launcher, Recording recording) {
      this.session = session;
      this.viewModel = viewModel;
      this.onLaunch = onLaunch;
      this.launcher = launcher;
      this.recording = recording;
   }

   @Override
   public final Object b() {
      ExportFormat session = this.session;
      String fileName = LogExporter.fileName(session);
      LoggerViewModel viewModel = this.viewModel;
      CallbackAction action = new CallbackAction(viewModel, 4, session);
      Recording recording = this.recording;
      // onLaunch runs before dispatch, so its effect happens before the launcher receives the file
      // name and handler.
      onLaunch.invoke();
      ExportResultHandler handler = new ExportResultHandler(viewModel, recording, action, 0);
      launcher.dispatch(fileName, handler);
      return s1.n_2.a;
   }
}
