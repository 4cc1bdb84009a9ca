package app.recording;

/**
 * Variant 0 opens the recordings tool page, any other variant the privacy page anchor. Both paths
 * get the site root, trimmedBaseUrl('/'), prefixed before being passed to the navigator.
 */
public final class LinkAction implements F1.a_2 {
  public final int variant;
  public final F1.c_2 $navigator;
  public final CloudViewModel this$0;

  public LinkAction(F1.c_2 navigator, CloudViewModel viewModel, int variant) {
    this.variant = variant;
    this.$navigator = navigator;
    this.this$0 = viewModel;
  }

  @Override
  public final Object b() {
    s1.n_2 unit = s1.n_2.a;
    F1.c_2 navigator = $navigator;
    CloudViewModel viewModel = this$0;
    switch (variant) {
      case 0: {
        viewModel.getClass();
        navigator.h(app.text.SiteAddress.trimmedBaseUrl('/') + "/ferramentas/btt-can/gravacoes/index.html");
        return unit;
      }
      default: {
        viewModel.getClass();
        navigator.h(app.text.SiteAddress.trimmedBaseUrl('/') + "/privacidade/index.html#btt-can");
        return unit;
      }
    }
  }
}
