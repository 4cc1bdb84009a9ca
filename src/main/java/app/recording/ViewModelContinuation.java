/*
 * Continuation for LoggerViewModel.runSuspended. l stores the resumed result, sets the sign bit of
 * state with Integer.MIN_VALUE, and calls runSuspended again with this same object, which carries
 * result, state and lastViewModel.
 */
package app.recording;

public final class ViewModelContinuation extends y1.c_2 {
  public LoggerViewModel lastViewModel;
  public Object result;
  public int state;
  public final LoggerViewModel viewModel;

  public ViewModelContinuation(LoggerViewModel loggerViewModel, y1.c_2 completion) {
    super(completion);
    this.viewModel = loggerViewModel;
  }

  @Override
  public final Object l(Object result) {
    this.result = result;
    this.state |= Integer.MIN_VALUE;
    return LoggerViewModel.runSuspended(this.viewModel, this);
  }
}
