/*
 * Composable content for marking events during a recording. It shows an explanation, one button
 * per name in LoggerViewModel.stepNames, a text field bound to selectedName with a mark button
 * beside it, a hint when $enabled is false, and the recent entries. Each click handler is a
 * MultiStepTask kept in composer slots and rebuilt only when the values it captures change.
 * $enabled gates the step buttons, the field and the mark button alike.
 */
package app.recording;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class RecordingContent implements F1.e_2 {
  public final boolean $enabled;
  public final List $entries;
  public final e0.a_2 $repository;
  public final LoggerViewModel $viewModel;
  public final G.c0_2 $selectedName$delegate;

  public RecordingContent(boolean enabled, List entries, e0.a_2 repository, LoggerViewModel loggerViewModel, G.c0_2 mutableState) {
    this.$enabled = enabled;
    this.$entries = entries;
    this.$repository = repository;
    this.$viewModel = loggerViewModel;
    this.$selectedName$delegate = mutableState;
  }

  @Override
  public final Object g(Object composerObj, Object changedObj) {
    G.p_2 composer = (G.p_2) composerObj;
    // The whole body is skipped, with composer.P() called instead, only when the low two bits of
    // changed equal 2 and composer.B() returns true.
    if ((((Number) changedObj).intValue() & 3) != 2 || !composer.B()) {
      long bodySize = a.a_2.B(12);
      D.q1_2.b("Marque o que aconteceu enquanto grava (uma puxada, uma troca de marcha): fica na grava\u00e7\u00e3o do celular, no tempo certo, e aparece no analisador do site e em \"Eventos (CSV)\".", null, AppColors.colorSilver, bodySize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3078, 0, 131058);
      r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(S.m_2.a, 8));
      float spacing = 6;
      S.p_2 columnModifier = g0.c_2.O(S.m_2.a, g0.c_2.h0(composer));
      r.b_2 arrangement = r.j_2.a;
      app.render.N_2 columnPolicy = app.render.M_2.a(new r.g_2(spacing), S.b_2.m, composer, 6);
      int compositeKey = composer.P;
      G.n0_2 localMap = composer.m();
      S.p_2 materialized = S.a_2.c(composer, columnModifier);
      o0.j_2.c.getClass();
      o0.n_2 constructor = o0.i_2.b;
      // Each composer.U(key) below is matched by a later composer.p(false), and each composer.Y()
      // by a composer.p(true). These pairs bracket the column, the row and each conditional group,
      // so keep them matched when adding or removing content.
      composer.Y();
      // composer.O_3 chooses between composer.l(constructor) and composer.h0(), and it also forces
      // the hash setter to run. Otherwise the setter runs only when composer.K() differs from
      // compositeKey.
      if (composer.O_3) {
        composer.l(constructor);
      } else {
        composer.h0();
      }
      G.d_2.Q(o0.i_2.e, composer, columnPolicy);
      G.d_2.Q(o0.i_2.d, composer, localMap);
      o0.h_2 setHash = o0.i_2.f;
      if (composer.O_3 || !G1.j_2.a(composer.K(), Integer.valueOf(compositeKey))) {
        B.m_2.l(compositeKey, composer, compositeKey, setHash);
      }
      G.d_2.Q(o0.i_2.c, composer, materialized);
      composer.U(-1171092171);
      for (Object item : LoggerViewModel.stepNames) {
        String name = (String) item;
        composer.U(-1171090510);
        // The non-short-circuit | makes all three change checks run on every pass. The
        // MultiStepTask is rebuilt when any check reports a change or when K() yields G.l_2.a, and
        // is reused otherwise.
        boolean changed = composer.h(this.$repository) | composer.h(this.$viewModel) | composer.f(name);
        Object remembered = composer.K();
        if (changed || remembered == G.l_2.a) {
          remembered = new app.recordings.MultiStepTask(this.$repository, this.$viewModel, name);
          composer.e0(remembered);
        }
        F1.a_2 onClick = (F1.a_2) remembered;
        composer.p(false);
        // Each step button shows its name through TextLambda variant 0 and is enabled only while
        // $enabled is true.
        D.H_2.a(false, onClick, O.f_2.b(-804884613, new TextLambda(name, 0), composer), null, this.$enabled, null, null, null, null, composer, 390, 4072);
      }
      composer.p(false);
      composer.p(true);
      r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(S.m_2.a, 8));
      app.render.N_2 rowPolicy = app.render.M_2.a(r.j_2.a, S.b_2.n, composer, 48);
      int rowKey = composer.P;
      G.n0_2 rowLocals = composer.m();
      S.p_2 rowMaterialized = S.a_2.c(composer, S.m_2.a);
      o0.j_2.c.getClass();
      o0.n_2 rowConstructor = o0.i_2.b;
      composer.Y();
      if (composer.O_3) {
        composer.l(rowConstructor);
      } else {
        composer.h0();
      }
      G.d_2.Q(o0.i_2.e, composer, rowPolicy);
      G.d_2.Q(o0.i_2.d, composer, rowLocals);
      o0.h_2 rowSetHash = o0.i_2.f;
      if (composer.O_3 || !G1.j_2.a(composer.K(), Integer.valueOf(rowKey))) {
        B.m_2.l(rowKey, composer, rowKey, rowSetHash);
      }
      G.d_2.Q(o0.i_2.c, composer, rowMaterialized);
      G.c0_2 mutableState = this.$selectedName$delegate;
      String selectedName = (String) mutableState.getValue();
      S.p_2 fieldModifier = app.render.O_2.a(1.0f);
      composer.U(-1171081283);
      Object rememberedChange = composer.K();
      // This value is kept with no change keys, so the ValueUpdater built on the first pass,
      // wrapping selectedName's state with variant 7, is reused from then on.
      if (rememberedChange == G.l_2.a) {
        rememberedChange = new ValueUpdater(mutableState, 7);
        composer.e0(rememberedChange);
      }
      composer.p(false);
      D.t0_2.a(selectedName, (F1.c_2) rememberedChange, fieldModifier, this.$enabled, null, ComposableSingletons.eventLabel, null, false, null, null, null, true, 0, 0, null, null, composer, 1572912, 12582912, 8257456);
      r.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(S.m_2.a, 8));
      S.p_2 buttonModifier = androidx.compose.foundation.layout.c_2.c(S.m_2.a, 56);
      composer.U(-1171074684);
      boolean markChanged = composer.h(this.$repository) | composer.h(this.$viewModel);
      Object rememberedMark = composer.K();
      // The mark action is keyed only on the repository and the view model. It receives the
      // mutableState object itself rather than the current selected name.
      if (markChanged || rememberedMark == G.l_2.a) {
        rememberedMark = new app.recordings.MultiStepTask(this.$repository, this.$viewModel, mutableState, 4);
        composer.e0(rememberedMark);
      }
      composer.p(false);
      D.G0_2.b((F1.a_2) rememberedMark, buttonModifier, this.$enabled, null, null, null, null, null, ComposableSingletons.markButtonContent, composer, 805306416, 504);
      composer.p(true);
      composer.U(-1567602805);
      // Shown only while $enabled is false, in amber below the row, saying that marking needs the
      // phone recording to be running.
      if (!this.$enabled) {
        long hintSize = a.a_2.B(13);
        D.q1_2.b("S\u00f3 d\u00e1 para marcar com a grava\u00e7\u00e3o do celular rodando (Celular ou Os dois, em Onde guardar).", androidx.compose.foundation.layout.b_2.k(S.m_2.a, 0.0f, 6, 0.0f, 0.0f, 13), AppColors.colorAmber, hintSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3126, 0, 131056);
      }
      composer.p(false);
      List list = this.$entries;
      if (!list.isEmpty()) {
        r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(S.m_2.a, 8));
        composer.U(-1567593704);
        List recent = t1.k_2.L(8, list);
        // newest entry first: walks the last entries backwards
        Iterator iterator = new O1.d_2(1, recent).iterator();
        while (true) {
          ListIterator reversed = (ListIterator) ((Q.z_2) iterator).e;
          if (!reversed.hasPrevious()) {
            break;
          }
          RecordedEvent recordedEvent = (RecordedEvent) reversed.previous();
          // Each line joins the formatted timestampMs, two spaces, a star and the entry text, and
          // is drawn in white monospace at size 13.
          String line = app.recorder.CloseUtils.formatTimestamp(recordedEvent.timestampMs) + "  \u2605 " + recordedEvent.text;
          C0.o_2 fontFamily = AppConstants.monospaceFont;
          long entrySize = a.a_2.B(13);
          D.q1_2.b(line, null, AppColors.colorWhite, entrySize, null, fontFamily, 0L, 0L, 0, false, 0, 0, null, composer, 1575936, 0, 130994);
        }
        composer.p(false);
        // Entries beyond eight are summarised by a count. With 11 entries, the count 3 is passed
        // to B.m_2.d together with "… e " and " antes destes".
        if (list.size() > 8) {
          String moreText = B.m_2.d(list.size() - 8, "\u2026 e ", " antes destes");
          long moreSize = a.a_2.B(12);
          D.q1_2.b(moreText, null, AppColors.colorSilver, moreSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131058);
        }
      }
    } else {
      composer.P();
    }
    return s1.n_2.a;
  }
}
