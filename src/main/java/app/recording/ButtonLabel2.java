/*
 * Supplies label text for four content slots, chosen by the variant given at construction. Variant
 * 0 targets an outlined button with size a.a_2.B(12), 1 a tab with padding, 2 a text button with
 * default settings, and any other variant a button with a star-prefixed label. Every branch casts
 * its three arguments the same way and returns s1.n_2.a.
 */
package app.recording;

public final class ButtonLabel2 implements F1.f_2 {
  public final int variant;
  public final String $text;

  public ButtonLabel2(String text, int variant) {
    this.variant = variant;
    this.$text = text;
  }

  @Override
  public final Object f(Object scope, Object composerObj, Object changedObj) {
    switch (this.variant) {
      case 0: {
        app.render.O_2 buttonScope = (app.render.O_2) scope;
        G.p_2 composer = (G.p_2) composerObj;
        int flags = ((Number) changedObj).intValue();
        G1.j_2.e(buttonScope, "$this$OutlinedButton");
        // When bits 0x11 of flags are exactly 16 and composer.B() returns true, composer.P() runs
        // instead of drawing text. Any other combination, such as flags 17 or 0, draws the label.
        if ((flags & 0x11) == 16 && composer.B()) {
          composer.P();
        } else {
          long packInt = a.a_2.B(12);
          D.q1_2.b(this.$text, null, 0L, packInt, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
        }
        return s1.n_2.a;
      }
      case 1: {
        r.v_2 tabScope = (r.v_2) scope;
        G.p_2 composer = (G.p_2) composerObj;
        int flags = ((Number) changedObj).intValue();
        G1.j_2.e(tabScope, "$this$Tab");
        if ((flags & 0x11) == 16 && composer.B()) {
          composer.P();
        } else {
          // Unlike variant 0, this variant takes fontSize from the object that
          // composer.k(p0.j0_2.f) returns, and it passes a padding modifier instead of null.
          long fontSize = ((J0.b_2) composer.k(p0.j0_2.f)).G(12);
          S.p_2 padding = androidx.compose.foundation.layout.b_2.i(S.m_2.a, 0.0f, 14, 1);
          D.q1_2.b(this.$text, padding, 0L, fontSize, null, null, 0L, 0L, 0, false, 1, 0, null, composer, 48, 3456, 118772);
        }
        return s1.n_2.a;
      }
      case 2: {
        app.render.O_2 buttonScope = (app.render.O_2) scope;
        G.p_2 composer = (G.p_2) composerObj;
        int flags = ((Number) changedObj).intValue();
        G1.j_2.e(buttonScope, "$this$TextButton");
        if ((flags & 0x11) == 16 && composer.B()) {
          composer.P();
        } else {
          D.q1_2.b(this.$text, null, 0L, 0L, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return s1.n_2.a;
      }
      default: {
        app.render.O_2 buttonScope = (app.render.O_2) scope;
        G.p_2 composer = (G.p_2) composerObj;
        int flags = ((Number) changedObj).intValue();
        G1.j_2.e(buttonScope, "$this$Button");
        if ((flags & 0x11) == 16 && composer.B()) {
          composer.P();
        } else {
          String text = this.$text;
          // A null $text gives the fixed label "★ MARCAR". Otherwise "★ " is joined to whatever
          // O1.f_2.z0 returns for the text and 12.
          D.q1_2.b(text != null ? "\u2605 ".concat(O1.f_2.z0(text, 12)) : "\u2605 MARCAR", null, 0L, a.a_2.B(14), C0.m_2.i, null, 0L, 0L, 0, false, 1, 0, null, composer, 199680, 3456, 118742);
        }
        return s1.n_2.a;
      }
    }
  }
}
