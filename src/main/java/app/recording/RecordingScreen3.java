/*
 * Draws the cloud section of the recording screen from the state holders it receives. The intro
 * text and an optional notice row come first. Then loggedIn picks one of two forms: an email and
 * password sign-in form, or the signed-in form. The signed-in form has name, car and notes fields,
 * an analysis switch, send or cancel plus a secondary button, and a status line picked by the
 * runtime type of uploadState. Both forms end with the auto-upload and Wi-Fi-only switches and a
 * hint. Handlers that call into CloudViewModel are rebuilt only when h reports a change or K
 * yields the empty marker, so later passes reuse them.
 */
package app.recording;

import androidx.compose.foundation.layout.FillElement;

import app.agent.CanTools;
import app.agent.ModelInfo;
import app.core.FontSupport;
import app.focus.FocusActionRunner;
import app.lambdas.CaseLambda;
import app.refs.NoMatchException;
import app.refs.SetterRef;
import app.support.ui.ComposeHelpers;
import app.util.Outline;

import java.util.Arrays;

public final class RecordingScreen3 implements F1.e_2 {
   public final CloudViewModel viewModel;
   /**
    * When true, the name, car and notes fields and the analysis switch are disabled, and the send
    * button is replaced by a cancel button.
    */
   public final boolean uploading;
   /**
    * Enables the send button; when false and uploading is false, a hint asks the user to record
    * and stop before sending.
    */
   public final boolean hasRecording;
   /**
    * Passed to f in the change checks of the send and auto-upload handlers; both handlers also
    * capture requestFlag and requestResult.
    */
   public final G.c0_2 requestState;
   /**
    * A non-null String adds a highlighted row holding that text and a close button; null adds
    * nothing.
    */
   public final G.c0_2 notice;
   /**
    * Boolean that chooses between the sign-in form and the signed-in form; it also enables the
    * auto-upload switch and picks the closing hint text.
    */
   public final G.c0_2 loggedIn;
   public final G.c0_2 email;
   public final G.c0_2 signingIn;
   public final G.c0_2 password;
   /**
    * Shown after the "Conta: " prefix; a null value shows the prefix alone.
    */
   public final G.c0_2 account;
   public final G.c0_2 name;
   public final G.c0_2 car;
   public final G.c0_2 notes;
   /**
    * Stored switch value; the switch shows as checked only when this is true and the view model's
    * isIaReady also returns true.
    */
   public final G.c0_2 analyze;
   /**
    * Passed unchanged to the second button of the signed-in button group, which is drawn whether
    * or not an upload is running.
    */
   public final F1.a_2 secondaryAction;
   public final G.c0_2 requestFlag;
   public final G.c0_2 requestResult;
   /**
    * Holds a SyncState whose runtime type (WorkingState, DoneState, FailedState, WaitingStatus or
    * IdleStatus) picks the status line under the buttons.
    */
   public final G.c0_2 uploadState;
   /**
    * A non-null value adds a line pointing to where the recording is found on the site, but only
    * while uploadState holds a DoneState.
    */
   public final G.c0_2 uploadedId;
   public final G.c0_2 autoUpload;
   public final G.c0_2 wifiOnly;

   public RecordingScreen3(CloudViewModel viewModel, boolean uploading, boolean hasRecording, G.c0_2 requestState, G.c0_2 notice, G.c0_2 loggedIn, G.c0_2 email, G.c0_2 signingIn, G.c0_2 password, G.c0_2 account, G.c0_2 name, G.c0_2 car, G.c0_2 notes, G.c0_2 analyze, F1.a_2 secondaryAction, G.c0_2 requestFlag, G.c0_2 requestResult, G.c0_2 uploadState, G.c0_2 uploadedId, G.c0_2 autoUpload, G.c0_2 wifiOnly) {
      this.viewModel = viewModel;
      this.uploading = uploading;
      this.hasRecording = hasRecording;
      this.requestState = requestState;
      this.notice = notice;
      this.loggedIn = loggedIn;
      this.email = email;
      this.signingIn = signingIn;
      this.password = password;
      this.account = account;
      this.name = name;
      this.car = car;
      this.notes = notes;
      this.analyze = analyze;
      this.secondaryAction = secondaryAction;
      this.requestFlag = requestFlag;
      this.requestResult = requestResult;
      this.uploadState = uploadState;
      this.uploadedId = uploadedId;
      this.autoUpload = autoUpload;
      this.wifiOnly = wifiOnly;
   }

   @Override
   public final Object g(Object composerArg, Object changed) {
      G.p_2 composer = (G.p_2) composerArg;
      // Skip when nothing changed and the composer allows skipping.
      if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
         composer.P();
      } else {
         // The muted 12-size intro says nothing is uploaded unless the user asks, through the send
         // button or the auto-upload option, which starts off.
         long introSize = FontSupport.packInt(12);
         long mutedColor = Palette.secondaryText;
         D.q1_2.b("Guarde a gravação na sua conta do motorix.example, para ver e baixar de qualquer aparelho. Nada sobe sem o seu pedido: o botão Enviar, ou o envio automático, que vem desligado.",
               null, mutedColor, introSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
         S.m_2 modifier = S.m_2.a;
         float gap = 8;
         r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
         String noticeText = (String) notice.getValue();
         // This U call pairs with the p(false) right after the notice block, so both run whether
         // or not noticeText is null.
         composer.U(1268689860);
         S.g_2 centerVertically = S.b_2.n;
         G.W_2 empty = G.l_2.a;
         CloudViewModel viewModel = this.viewModel;
         if (noticeText != null) {
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            app.render.N_2 rowPolicy = app.render.M_2.a(r.j_2.a, centerVertically, composer, 48);
            // The same sequence opens each of the four groups built in this method: read P and m,
            // build the modifier, then Y, the O_3 branch between l and h0, and the Q calls with
            // the o0.i_2 setters. Each group is closed by p(true). Keep the order when editing any
            // group.
            int keyHash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 rowModifier = S.a_2.c(composer, fillWidth);
            o0.j_2.c.getClass();
            o0.n_2 constructor = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
               composer.l(constructor);
            } else {
               composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, rowPolicy);
            G.d_2.Q(o0.i_2.d, composer, locals);
            o0.h_2 setKeyHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), keyHash)) {
               Outline.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            G.d_2.Q(o0.i_2.c, composer, rowModifier);
            long noticeSize = FontSupport.packInt(12);
            long noticeColor = Palette.highlight;
            D.q1_2.b(noticeText, app.render.O_2.a(1.0F), noticeColor, noticeSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056);
            composer.U(-985381528);
            // The FocusActionRunner that names fechaAviso is rebuilt only when h reports viewModel
            // changed or K returns the empty marker. Otherwise the object K returned is reused, so
            // the close button keeps one handler across passes.
            boolean changedViewModel = composer.h(viewModel);
            Object remembered = composer.K();
            if (changedViewModel || remembered == empty) {
               FocusActionRunner closeNotice = new FocusActionRunner(0, viewModel, CloudViewModel.class, "fechaAviso", "fechaAviso()V", 0, 12);
               composer.e0(closeNotice);
               remembered = closeNotice;
            }
            G1.h_2 closeNoticeRef = (G1.h_2) remembered;
            composer.p(false);
            D.G0_2.e((F1.a_2) closeNoticeRef, null, false, null, null, null, ComposableSingletons.cachedLambda1, composer, 805306368, 510);
            composer.p(true);
         }
         composer.p(false);
         G.X0_2 loggedInState = loggedIn;
         boolean isLoggedIn = (Boolean) loggedInState.getValue();
         G.c0_2 requestResult = this.requestResult;
         G.c0_2 requestFlag = this.requestFlag;
         G.c0_2 requestState = this.requestState;
         if (!isLoggedIn) {
            composer.U(675031786);
            G.c0_2 email = this.email;
            String emailText = (String) email.getValue();
            // The email and password fields differ in their V_2 arguments, the SetStateAction case
            // numbers (3 and 4) and the extra D0.u_2 argument passed only to the password field.
            x.V_2 emailKeyboard = new x.V_2(6, 123);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            G.c0_2 signingIn = this.signingIn;
            // Both credential fields are disabled while signingIn holds true.
            boolean emailEnabled = !(Boolean) signingIn.getValue();
            composer.U(1268702411);
            Object remembered = composer.K();
            // There is no viewModel check here: this handler captures only the email holder, so it
            // is built once, when K returns the empty marker, and reused afterwards.
            if (remembered == empty) {
               remembered = new SetStateAction(email, 3);
               composer.e0(remembered);
            }
            F1.c_2 onEmailChange = (F1.c_2) remembered;
            composer.p(false);
            D.t0_2.a(emailText, onEmailChange, fillWidth, emailEnabled, null, ComposableSingletons.cachedLambda2, null, false, null, emailKeyboard, null, true, 0, 0, null, null, composer,
                  1573296, 12779520, 8224688);
            float smallGap = 6;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            G.c0_2 password = this.password;
            String passwordText = (String) password.getValue();
            D0.u_2 hiddenText = new D0.u_2();
            x.V_2 passwordKeyboard = new x.V_2(7, 123);
            boolean passwordEnabled = !(Boolean) signingIn.getValue();
            composer.U(1268713641);
            Object rememberedPassword = composer.K();
            if (rememberedPassword == empty) {
               rememberedPassword = new SetStateAction(password, 4);
               composer.e0(rememberedPassword);
            }
            F1.c_2 onPasswordChange = (F1.c_2) rememberedPassword;
            composer.p(false);
            D.t0_2.a(passwordText, onPasswordChange, fillWidth, passwordEnabled, null, ComposableSingletons.cachedLambda3, null, false, hiddenText, passwordKeyboard, null, true, 0, 0, null, null, composer,
                  1573296, 12779520, 8208304);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
            r.b_2 arrangement = r.j_2.a;
            app.render.N_2 buttonRowPolicy = app.render.M_2.a(new r.g_2(gap), centerVertically, composer, 54);
            int buttonKeyHash = composer.P;
            G.n0_2 buttonLocals = composer.m();
            S.p_2 buttonRowModifier = S.a_2.c(composer, modifier);
            o0.j_2.c.getClass();
            o0.n_2 constructor = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
               composer.l(constructor);
            } else {
               composer.h0();
            }
            G.d_2.Q(o0.i_2.e, composer, buttonRowPolicy);
            G.d_2.Q(o0.i_2.d, composer, buttonLocals);
            o0.h_2 setKeyHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), buttonKeyHash)) {
               Outline.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
            }
            G.d_2.Q(o0.i_2.c, composer, buttonRowModifier);
            composer.U(292988675);
            boolean changedViewModel = composer.h(viewModel);
            Object rememberedLogin = composer.K();
            G.c0_2 loginEmail;
            // loginEmail ends up as email on both paths; the assignment inside the constructor
            // call lets the enabled check below use the same variable either way.
            if (!changedViewModel && rememberedLogin != empty) {
               loginEmail = email;
            } else {
               rememberedLogin = new SyncActionHandler(viewModel, loginEmail = email, password, 1);
               composer.e0(rememberedLogin);
            }
            F1.a_2 onLogin = (F1.a_2) rememberedLogin;
            composer.p(false);
            // The login button is enabled only when signingIn is false, O1.f_2.q0 returns false
            // for the email text, and the password has at least one character. An empty password
            // therefore always leaves it disabled. ButtonLabel receives signingIn, so its label
            // can follow that state.
            D.G0_2.b(onLogin, null,
                  !(Boolean) signingIn.getValue() && !O1.f_2.q0((String) loginEmail.getValue())
                  && ((String) password.getValue()).length() > 0, null, null, null, null, null,
                  O.f_2.b(1662598859, new ButtonLabel(signingIn, 1), composer), composer, 805306368, 506);
            composer.p(true);
            long hintSize = FontSupport.packInt(12);
            // The hint sits below the button with smallGap of top padding. It says the account is
            // shared with the site and that only the encrypted session, not the password, is kept
            // in the app.
            D.q1_2.b("A conta é a mesma do Motorix Suite e da Minha área. Ainda não tem? Crie em motorix.example/conta. A senha não fica guardada no app: só a sessão, cifrada.",
                  androidx.compose.foundation.layout.b_2.k(modifier, 0.0F, smallGap, 0.0F, 0.0F, 13), mutedColor, hintSize, null, null, 0L,
                  0L, 0, false, 0, 0, null, composer, 3510, 0, 131056);
            // Closes the group opened by U(675031786) at the start of the sign-in branch.
            composer.p(false);
         } else {
            composer.U(676563465);
            FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
            app.render.N_2 rowPolicy = app.render.M_2.a(r.j_2.a, centerVertically, composer, 48);
            int keyHash = composer.P;
            G.n0_2 locals = composer.m();
            S.p_2 rowModifier = S.a_2.c(composer, fillWidth);
            o0.j_2.c.getClass();
            o0.n_2 constructor = o0.i_2.b;
            composer.Y();
            if (composer.O_3) {
               composer.l(constructor);
            } else {
               composer.h0();
            }
            o0.h_2 setPolicy = o0.i_2.e;
            G.d_2.Q(setPolicy, composer, rowPolicy);
            o0.h_2 setLocals = o0.i_2.d;
            G.d_2.Q(setLocals, composer, locals);
            o0.h_2 setKeyHash = o0.i_2.f;
            if (composer.O_3 || !G1.j_2.a(composer.K(), keyHash)) {
               Outline.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            o0.h_2 setModifier = o0.i_2.c;
            G.d_2.Q(setModifier, composer, rowModifier);
            String accountText = (String) account.getValue();
            // For example, a null account gives "Conta: " and an account "x" gives "Conta: x".
            String accountLabel = "Conta: ".concat(accountText == null ? "" : accountText);
            long accountSize = FontSupport.packInt(13);
            long accountColor = Palette.primaryText;
            D.q1_2.b(accountLabel, app.render.O_2.a(1.0F), accountColor, accountSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131056);
            composer.U(293013218);
            boolean changedViewModel = composer.h(viewModel);
            Object rememberedSignOut = composer.K();
            if (changedViewModel || rememberedSignOut == empty) {
               // Same reuse rule as the close-notice handler: a new FocusActionRunner naming sai
               // is built only on a viewModel change or an empty marker.
               FocusActionRunner signOut = new FocusActionRunner(0, viewModel, CloudViewModel.class, "sai", "sai()V", 0, 14);
               composer.e0(signOut);
               rememberedSignOut = signOut;
            }
            G1.h_2 signOutRef = (G1.h_2) rememberedSignOut;
            composer.p(false);
            D.G0_2.e((F1.a_2) signOutRef, null, false, null, null, null, ComposableSingletons.cachedLambda4, composer, 805306368, 510);
            composer.p(true);
            String nameText = (String) name.getValue();
            composer.U(1268757544);
            boolean changedName = composer.h(viewModel);
            Object rememberedName = composer.K();
            if (changedName || rememberedName == empty) {
               // The name, car and notes fields each get their own SetterRef (mudaNome, mudaCarro,
               // mudaNotas). Each is rebuilt under the same viewModel-or-empty rule.
               SetterRef onName = new SetterRef(1, viewModel, CloudViewModel.class, "mudaNome", "mudaNome(Ljava/lang/String;)V", 0, 3);
               composer.e0(onName);
               rememberedName = onName;
            }
            G1.h_2 nameRef = (G1.h_2) rememberedName;
            composer.p(false);
            boolean isUploading = this.uploading;
            // One flag, computed once, gates all three text fields, so they lock and unlock
            // together while an upload runs.
            boolean editable = !isUploading;
            // Only the name field gets the extra composable built from AssistantLambda with the
            // view model, passed in the seventh position.
            D.t0_2.a(nameText, (F1.c_2) nameRef, fillWidth, editable, null, ComposableSingletons.cachedLambda5, O.f_2.b(-1746241443, new AssistantLambda(2, viewModel), composer), false,
                  null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8257328);
            float smallGap = 6;
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            String carText = (String) this.car.getValue();
            composer.U(1268767977);
            boolean changedCar = composer.h(viewModel);
            Object rememberedCar = composer.K();
            if (changedCar || rememberedCar == empty) {
               SetterRef onCar = new SetterRef(1, viewModel, CloudViewModel.class, "mudaCarro", "mudaCarro(Ljava/lang/String;)V", 0, 4);
               composer.e0(onCar);
               rememberedCar = onCar;
            }
            G1.h_2 carRef = (G1.h_2) rememberedCar;
            composer.p(false);
            D.t0_2.a(carText, (F1.c_2) carRef, fillWidth, editable, null, ComposableSingletons.cachedLambda6, null, false, null, null, null, true, 0, 0, null,
                  null, composer, 1573248, 12582912, 8257456);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, smallGap));
            String notesText = (String) notes.getValue();
            composer.U(1268776169);
            boolean changedNotes = composer.h(viewModel);
            Object rememberedNotes = composer.K();
            if (changedNotes || rememberedNotes == empty) {
               SetterRef onNotes = new SetterRef(1, viewModel, CloudViewModel.class, "mudaNotas", "mudaNotas(Ljava/lang/String;)V", 0, 5);
               composer.e0(onNotes);
               rememberedNotes = onNotes;
            }
            G1.h_2 notesRef = (G1.h_2) rememberedNotes;
            composer.p(false);
            // Unlike the name and car fields, the notes field passes false, 4 and 2 where those
            // pass true, 0 and 0.
            D.t0_2.a(notesText, (F1.c_2) notesRef, fillWidth, editable, null, ComposableSingletons.cachedLambda7, null, false, null, null, null, false, 4, 2, null,
                  null, composer, 1573248, 905969664, 7602096);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
            // For example, analyze true with isIaReady false shows the switch unchecked and
            // disabled. Analyze true with isIaReady true and an upload running shows it checked
            // but disabled.
            boolean analyzeChecked = (Boolean) analyze.getValue() && viewModel.isIaReady();
            boolean analyzeEnabled = viewModel.isIaReady() && !isUploading;
            composer.U(1268788531);
            boolean changedAnalyze = composer.h(viewModel);
            Object rememberedAnalyze = composer.K();
            if (changedAnalyze || rememberedAnalyze == empty) {
               // PreferenceToggler is shared with the Wi-Fi switch below; case 0 here and case 1
               // there select which preference it acts on.
               rememberedAnalyze = new PreferenceToggler(viewModel, 0);
               composer.e0(rememberedAnalyze);
            }
            F1.c_2 onAnalyze = (F1.c_2) rememberedAnalyze;
            composer.p(false);
            ComposeHelpers.LabeledSwitchRow("Analisar com o Claude e enviar o relatório junto", analyzeChecked, analyzeEnabled, onAnalyze, composer, 6);
            String analysisHint;
            // When the view model is ready, the hint reads "ia_modelo" from prefs, which may be
            // null, and inserts the display name from CanTools.parseModel into a longer text. That
            // text covers per-recording cost and says the report uploads with the original data.
            // Otherwise the hint asks for the key and the consent from another tab.
            if (viewModel.isIaReady()) {
               String modelId = viewModel.prefs.getString("ia_modelo", null);
               ModelInfo.Companion.getClass();
               analysisHint = Outline.concat("Depois de a gravação subir, o app repete os quadros no celular e o Claude os analisa pelas ferramentas de leitura, com a sua chave da Anthropic: a conversa vai direto do celular para ela e é cobrada na sua conta de lá, pelo modelo da aba IA (agora o ",
                     CanTools.parseModel(modelId).displayName,
                     "; alguns centavos a poucos dólares por gravação, mais no Opus). O relatório sobe junto dos dados originais; se a análise falhar, a gravação já está no site sem ela. Com o envio automático ligado, cada gravação nova gasta isso sem você ver.");
            } else {
               analysisHint = "Precisa da chave da Anthropic e do consentimento da aba IA.";
            }
            D.q1_2.b(analysisHint, null, mutedColor, FontSupport.packInt(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 10));
            app.render.N_2 buttonRowPolicy = app.render.M_2.a(new r.g_2(gap), centerVertically, composer, 54);
            int buttonKeyHash = composer.P;
            G.n0_2 buttonLocals = composer.m();
            S.p_2 buttonRowModifier = S.a_2.c(composer, modifier);
            // Reuses constructor and the o0.i_2 setters captured for the account group instead of
            // reading them again.
            composer.Y();
            if (composer.O_3) {
               composer.l(constructor);
            } else {
               composer.h0();
            }
            G.d_2.Q(setPolicy, composer, buttonRowPolicy);
            G.d_2.Q(setLocals, composer, buttonLocals);
            if (composer.O_3 || !G1.j_2.a(composer.K(), buttonKeyHash)) {
               Outline.updateKeyHash(buttonKeyHash, composer, buttonKeyHash, setKeyHash);
            }
            G.d_2.Q(setModifier, composer, buttonRowModifier);
            // The two branches open two U groups each and close both with p(false), so the group
            // structure matches whichever branch runs.
            if (isUploading) {
               composer.U(495629637);
               composer.U(293084134);
               boolean changedCancel = composer.h(viewModel);
               Object rememberedCancel = composer.K();
               if (changedCancel || rememberedCancel == empty) {
                  FocusActionRunner cancel = new FocusActionRunner(0, viewModel, CloudViewModel.class, "cancela", "cancela()V", 0, 13);
                  composer.e0(cancel);
                  rememberedCancel = cancel;
               }
               G1.h_2 cancelRef = (G1.h_2) rememberedCancel;
               composer.p(false);
               D.G0_2.d((F1.a_2) cancelRef, null, false, null, null, null, null, ComposableSingletons.cachedLambda8, composer, 805306368, 510);
               composer.p(false);
            } else {
               composer.U(495739005);
               composer.U(293088107);
               // The non-short-circuit | makes both f and h run on every pass, even when the first
               // already reports a change.
               boolean changedSend = composer.f(requestState) | composer.h(viewModel);
               Object rememberedSend = composer.K();
               G.c0_2 resultState;
               G.c0_2 flagState;
               if (!changedSend && rememberedSend != empty) {
                  resultState = requestResult;
                  flagState = requestFlag;
               } else {
                  // PermissionRequester captures the view model and all three request holders, so
                  // a send can go through the same request state that the auto-upload switch uses.
                  rememberedSend = new PermissionRequester(viewModel, requestState, flagState = requestFlag, resultState = requestResult);
                  composer.e0(rememberedSend);
               }
               F1.a_2 onSend = (F1.a_2) rememberedSend;
               composer.p(false);
               O.a_2 sendLabel = ComposableSingletons.cachedLambda9;
               boolean sendEnabled = this.hasRecording;
               // Both branches set resultState and flagState to the same holders, so these
               // assignments leave requestResult and requestFlag pointing where they did.
               requestResult = resultState;
               requestFlag = flagState;
               D.G0_2.b(onSend, null, sendEnabled, null, null, null, null, null, sendLabel, composer, 805306368, 506);
               composer.p(false);
            }
            O.a_2 secondaryLabel = ComposableSingletons.cachedLambda10;
            // The secondary button is drawn on both paths, after either cancel or send.
            D.G0_2.d(secondaryAction, null, false, null, null, null, null, secondaryLabel, composer, 805306368, 510);
            composer.p(true);
            composer.U(1268839010);
            // For example, hasRecording false with an upload running hides this hint, because the
            // cancel button is showing instead.
            if (!this.hasRecording && !isUploading) {
               long recordHintSize = FontSupport.packInt(12);
               D.q1_2.b("Grave e pare a gravação para poder enviar.",
                     androidx.compose.foundation.layout.b_2.k(modifier, 0.0F, 4, 0.0F, 0.0F, 13), mutedColor, recordHintSize, null, null,
                     0L, 0L, 0, false, 0, 0, null, composer, 3510, 0, 131056);
            }
            composer.p(false);
            G.X0_2 uploadStateHolder = this.uploadState;
            // uploadState is read once for the type checks below; the line at the end of this
            // branch reads it again.
            SyncState state = (SyncState) uploadStateHolder.getValue();
            if (state instanceof WorkingState) {
               composer.U(679595730);
               r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
               WorkingState progress = (WorkingState) state;
               String label = progress.phase;
               long total = progress.total;
               // Bytes are divided by 1,048,576 for MB. For example, done 5,242,880 and total
               // 10,485,760 yields phase plus " — 5.0 de 10.0 MB", with the decimal separator
               // taken from the default locale. A total of 0 or less appends only "…".
               String progressText = label + (total > 0L
                     ? String.format(" — %.1f de %.1f MB",
                     Arrays.copyOf(new Object[]{Double.valueOf(progress.done / 1.048576E06),
                     Double.valueOf(total / 1.048576E06)}, 2)) : "…");
               long progressSize = FontSupport.packInt(12);
               D.q1_2.b(progressText, null, Palette.infoText, progressSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               // A positive total passes a fraction lambda to D.E0_2.a; otherwise D.E0_2.b is
               // called without any progress value.
               if (total > 0L) {
                  composer.U(1268858570);
                  composer.U(1268859598);
                  boolean changedState = composer.h(state);
                  Object rememberedFraction = composer.K();
                  // The fraction lambda is rebuilt for each new WorkingState instance, so it
                  // never reads an older progress object.
                  if (changedState || rememberedFraction == empty) {
                     rememberedFraction = new CaseLambda(3, (WorkingState) state);
                     composer.e0(rememberedFraction);
                  }
                  F1.a_2 fraction = (F1.a_2) rememberedFraction;
                  composer.p(false);
                  D.E0_2.a(fraction, androidx.compose.foundation.layout.b_2.k(fillWidth, 0.0F, 4, 0.0F, 0.0F, 13), 0L, 0L, 0,
                        0.0F, null, composer, 48);
                  composer.p(false);
               } else {
                  composer.U(1268863914);
                  D.E0_2.b(androidx.compose.foundation.layout.b_2.k(fillWidth, 0.0F, 4, 0.0F, 0.0F, 13), 0L, 0L, 0, 0.0F,
                        composer, 6);
                  composer.p(false);
               }
               composer.p(false);
            } else if (state instanceof DoneState) {
               composer.U(680214521);
               r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
               // Success text reuses the primary text colour of the account line; a FailedState
               // uses the error colour instead.
               D.q1_2.b(((DoneState) state).message, null, accountColor, FontSupport.packInt(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer,
                     3456, 0, 131058);
               composer.p(false);
            } else if (state instanceof FailedState) {
               composer.U(680397111);
               r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
               String message = ((FailedState) state).message;
               long messageSize = FontSupport.packInt(12);
               D.q1_2.b(message, null, Palette.errorText, messageSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               composer.p(false);
            } else if (state instanceof WaitingStatus) {
               composer.U(680585312);
               r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, gap));
               // For example, a reason of "x" shows "Envio automático: x." in the highlight
               // colour.
               String statusText = Outline.concat("Envio automático: ", ((WaitingStatus) state).reason, ".");
               long statusSize = FontSupport.packInt(12);
               D.q1_2.b(statusText, null, Palette.highlight, statusSize, null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               composer.p(false);
            } else {
               // IdleStatus draws nothing. Any other state not listed above throws
               // NoMatchException, after the same U and p call pairing as the other branches.
               if (!G1.j_2.a(state, IdleStatus.INSTANCE)) {
                  composer.U(1268846900);
                  composer.p(false);
                  throw new NoMatchException();
               }
               composer.U(1268886783);
               composer.p(false);
            }
            // Both conditions must hold: an upload id alone, with a FailedState or WorkingState
            // now showing, adds nothing.
            if ((String) uploadedId.getValue() != null && (SyncState) uploadStateHolder.getValue() instanceof DoneState) {
               r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 4));
               D.q1_2.b("Está em Ferramentas › Motorix Can › Gravações, no site.", null, mutedColor,
                     FontSupport.packInt(12), null, null, 0L, 0L, 0, false, 0, 0, null, composer, 3462, 0, 131058);
            }
            // Closes the group opened by U(676563465) at the start of the signed-in branch.
            composer.p(false);
         }
         // Both forms continue here, so the auto-upload controls always appear, below a 12 spacer.
         r.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(modifier, 12));
         boolean autoUploadOn = (Boolean) autoUpload.getValue();
         // Signed out, the switch is disabled but still shows the stored autoUpload value.
         boolean autoUploadEnabled = (Boolean) loggedInState.getValue();
         composer.U(1268899594);
         // As with the send handler, | runs both change checks every pass. WifiPermissionCallback
         // captures the same three request holders as PermissionRequester.
         boolean changedAuto = composer.h(viewModel) | composer.f(requestState);
         Object rememberedAuto = composer.K();
         if (changedAuto || rememberedAuto == empty) {
            rememberedAuto = new WifiPermissionCallback(viewModel, requestState, requestFlag, requestResult);
            composer.e0(rememberedAuto);
         }
         F1.c_2 onAutoUpload = (F1.c_2) rememberedAuto;
         composer.p(false);
         ComposeHelpers.LabeledSwitchRow("Enviar automaticamente quando a gravação terminar", autoUploadOn, autoUploadEnabled, onAutoUpload,
               composer, 6);
         boolean wifiOnlyOn = (Boolean) wifiOnly.getValue();
         composer.U(1268907057);
         boolean changedWifi = composer.h(viewModel);
         Object rememberedWifi = composer.K();
         if (changedWifi || rememberedWifi == empty) {
            rememberedWifi = new PreferenceToggler(viewModel, 1);
            composer.e0(rememberedWifi);
         }
         F1.c_2 onWifiOnly = (F1.c_2) rememberedWifi;
         composer.p(false);
         // Unlike the auto-upload switch, the Wi-Fi-only switch is always enabled, signed in or
         // not.
         ComposeHelpers.LabeledSwitchRow("Só com Wi-Fi com internet", wifiOnlyOn, true, onWifiOnly, composer, 390);
         // loggedIn is read again to pick the hint. Signed in, it explains that each new recording
         // uploads when stopped and waits for the phone's Wi-Fi. Signed out, it asks the user to
         // sign in first.
         D.q1_2.b(((Boolean) loggedInState.getValue()).booleanValue()
               ? "Desligado, nada sobe sozinho. Ligado, cada gravação nova sobe quando você a para (o Wi-Fi da placa não tem internet: ela espera o do celular)."
               : "Entre na conta para poder ligar o envio automático.", null, mutedColor, FontSupport.packInt(12), null, null, 0L,
               0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
      }
      // Both the skipped path and the drawing path return the same s1.n_2.a value.
      return s1.n_2.a;
   }
}
