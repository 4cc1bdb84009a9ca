/*
 * Signs a user in to the cloud service as one coroutine step. l checks and lower-cases the login,
 * derives a key from the password and login, and sets the token to an empty string. It then posts
 * the login and key and checks the status, the stored session and the body. Only then does it save
 * the login and return a StringTriple of login, display name and account status. Any failure
 * leaves l as a thrown exception, and the checks made here throw ApiException.
 */
package app.recording;

import app.garrito.AppBridge;
import app.core.FontSupport;
import app.sync.HttpResponse;
import app.recordings.ApiException;
import app.recordings.StringTriple;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class LoginCoroutine extends y1.i_2 implements F1.e_2 {

    public final CloudViewModel repository;
    public final String login;
    public final String password;

    public LoginCoroutine(CloudViewModel repository, String login, String password, w1.c_2 completion) {
        super(2, completion);
        this.repository = repository;
        this.login    = login;
        this.password = password;
    }

    @Override public final Object g(Object obj, Object obj2) {
        return ((LoginCoroutine) i((P1.x_2) obj, (w1.c_2) obj2)).l(s1.n_2.a);
    }

    @Override public final w1.c_2 i(Object obj, w1.c_2 completion) {
        return new LoginCoroutine(this.repository, this.login, this.password, completion);
    }

    @Override public final Object l(Object obj) {
        try {
            FontSupport.throwIfFailure(obj);
            AppBridge api = repository.cloudLinkBridge;
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps lower-casing independent of the device language. For example,
            // "Ana.Silva" becomes "ana.silva" and passes, while "ab" or a name with a space fails
            // with 400.
            String usuario = O1.f_2.A0(login).toString().toLowerCase(locale);
            Pattern pattern = Pattern.compile("^[a-z0-9@._+-]{3,60}$");
            if (!pattern.matcher(usuario).matches()) {
                throw new ApiException(400, "Usuário inválido: de 3 a 60 letras, números ou @ . _ + -", null);
            }
            if (password.length() == 0) {
                throw new ApiException(400, "Falta a senha.", null);
            }
            if (password.length() <= 0) {
                throw new IllegalArgumentException("senha vazia");
            }
            // Chave derivada: HMAC-SHA256 da senha sobre o usuário, 300000 iterações com XOR (um bloco).
            Mac mac = Mac.getInstance("HmacSHA256");
            Charset charset = O1.a_2.a;
            mac.init(new SecretKeySpec(password.getBytes(charset), "HmacSHA256"));
            // The already normalized login is lower-cased again, so the key depends only on the
            // normalized form, whatever case was typed.
            String sal = O1.f_2.A0(usuario).toString().toLowerCase(locale);
            mac.update("sampleapp|".concat(sal).getBytes(charset));
            mac.update(new byte[]{0, 0, 0, 1});
            // The first block is the HMAC of the prefixed login followed by the 4-byte counter 1.
            // Each of the remaining 299999 rounds feeds the previous block back in and XORs the
            // result into chave, which stays 32 bytes long.
            byte[] bloco = mac.doFinal();
            byte[] chave = Arrays.copyOf(bloco, bloco.length);
            for (int rodada = 1; rodada < 300000; rodada++) {
                bloco = mac.doFinal(bloco);
                int length = chave.length;
                for (int k = 0; k < length; k++) {
                    chave[k] ^= bloco[k];
                }
            }
            // 32 bytes encode to 44 Base64 characters, padding included.
            String chaveTexto = Base64.getEncoder().encodeToString(chave);
            LoginPreferenceSaver session = (LoginPreferenceSaver) api.target;
            String vazio = "";
            // The token is emptied before the request, and nothing here restores it if a later
            // step throws.
            session.setToken("");
            HttpResponse resposta = AppBridge.send(api, "POST", "entrar",
                    new JSONObject().put("login", usuario).put("chave", chaveTexto), null, null, null, null, 248);
            int status = resposta.code;
            // Only a 401 whose body has precisaSenha true gets this message. Other 401 responses
            // fall through to errorFor.
            if (status == 401) {
                JSONObject corpo = resposta.json();
                if (corpo != null && corpo.optBoolean("precisaSenha")) {
                    JSONObject detalhes = resposta.json();
                    throw new ApiException(401,
                            "Esta conta precisa entrar uma vez pelo site (sampleapp.example/conta) antes de entrar no app.",
                            detalhes);
                }
            }
            // Any status outside 200..299 ends here, including a 401 without precisaSenha.
            if (200 > status || status >= 300) {
                throw AppBridge.errorFor(resposta);
            }
            // The session is read back from the view model's vault after send returns, not from
            // the response body. A null value counts as empty and gives 502.
            String sessao = ((CloudViewModel) session.target).vault.readValue();
            if ((sessao != null ? sessao : vazio).length() == 0) {
                throw new ApiException(502, "O servidor não mandou a sessão.", null);
            }
            // The body is parsed again here, so a 2xx reply with no JSON body fails with 502, but
            // only after the session check.
            JSONObject corpo = resposta.json();
            if (corpo == null) {
                throw new ApiException(502, "Resposta inesperada do servidor.", null);
            }
            // setSiteLogin runs only after both 502 checks pass.
            session.setSiteLogin(usuario);
            // A missing or empty login value falls back to the normalized login. A missing usuario
            // also falls back to it, and a missing situacao gives "ativa".
            String loginResposta = corpo.optString("login", usuario);
            String loginFinal = loginResposta.length() == 0 ? usuario : loginResposta;
            String nome = corpo.optString("usuario", usuario);
            String situacao = corpo.optString("situacao", "ativa");
            return new StringTriple(loginFinal, nome, situacao);
        } catch (Throwable thrown) {
            // Every throwable goes through rethrow, so an ApiException or a checked exception from
            // Mac reaches the caller unchanged and unwrapped.
            throw rethrow(thrown);
        }
    }

    // Relança exceções verificadas sem declará-las.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as it is. The method never
        // returns, and its RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
