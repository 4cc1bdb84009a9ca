/*
 * Suspend body that clears the view model's writeFailed flag and then resets its recorder. When it
 * was created with a null BoardInfo, it also sets the recorder's boardId to 255 and clears
 * boardInfo before the reset.
 */
package app.recording;

public final class ResetSessionSuspend extends y1.i_2 implements F1.e_2 {
  public final LoggerViewModel this$0;
  public final app.device.model.BoardInfo config;

  public ResetSessionSuspend(LoggerViewModel loggerViewModel, app.device.model.BoardInfo boardInfo, w1.c_2 completion) {
    super(2, completion);
    this.this$0 = loggerViewModel;
    this.config = boardInfo;
  }

  @Override
  public final Object g(Object scope, Object completion) {
    // g returns s1.n_2.a on every call, whatever l produces on the new instance.
    ResetSessionSuspend lambda = (ResetSessionSuspend) i((P1.x_2) scope, (w1.c_2) completion);
    s1.n_2 unit = s1.n_2.a;
    lambda.l(unit);
    return unit;
  }

  @Override
  public final w1.c_2 i(Object obj, w1.c_2 completion) {
    return new ResetSessionSuspend(this.this$0, this.config, completion);
  }

  @Override
  public final Object l(Object result) {
    a.a_2.Y(result);
    LoggerViewModel viewModel = this.this$0;
    viewModel.writeFailed = false;
    if (this.config == null) {
      viewModel.recorder.boardId = 255;
      this.this$0.recorder.boardInfo = null;
    }
    this.this$0.recorder.reset();
    return s1.n_2.a;
  }
}
