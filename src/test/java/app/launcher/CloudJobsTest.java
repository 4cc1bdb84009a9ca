package app.launcher;

import static app.launcher.LauncherSession.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import androidx.lifecycle.ViewModelProvider;
import app.recording.CloudViewModel;
import app.recordings.UploadInfo;
import app.recordings.Uploader;
import com.blamethetuner.garrito.BttApplication;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import java.util.Map;
import java.util.concurrent.Callable;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.site.Recording;
import standin.site.Site;

/** Jobs W1 to W5: the cloud section of the Gravar tab against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest extends JobTestBase {

    Site site;

    @Override
    public void start() throws Exception {
        site = Site.start(0, "ana", "certa");
        RuntimeEnvironment.getApplication().getSharedPreferences("garrito", 0).edit().putString("site_endereco", site.baseUrl()).commit();
        super.start();
        tap("Gravar");
    }

    @After
    public void stopSite() {
        site.stop();
    }

    void signIn(String password) throws Exception {
        type("Usuário do site", "ana");
        type("Senha", password);
        tap("Entrar");
    }

    @Test
    public void signsInRefusingAWrongPasswordAndSignsOut() throws Exception {
        signIn("errada");
        waitFor("Usuário ou senha não conferem.", 8000);
        assertEquals(0, site.sessions());
        signIn("certa");
        waitFor("Sair", 8000);
        assertEquals(1, site.sessions());
        tap("Sair");
        waitFor("[Entrar]", 8000);
        assertEquals(0, site.sessions());
    }

    void recordInDemo() throws Exception {
        tap("Placa");
        tap("Demonstração");
        waitFor("Demonstração: uma placa inventada.", 3000);
        tap("Canais");
        tap("Escutar e armazenar");
        tapNth("Gravar", 0);
        tapNth("Gravar", 1);
        waitFor("Registros", 3000);
        LauncherSession.settle(1000);
        tapPrefix("Parar");
    }

    @Test
    public void uploadsThePhoneRecordingAfterTheTermsOnce() throws Exception {
        recordInDemo();
        signIn("certa");
        waitFor("Sair", 8000);
        site.hold = true;
        tapNth("Enviar para o site", 0);
        tap("Concordo");
        tap("Cancelar");
        site.hold = false;
        waitFor("Envio cancelado. Dá para enviar de novo: ele continua de onde parou.", 4000);
        tapNth("Enviar para o site", 0);
        waitFor("Gravação enviada", 8000);
        Recording r = site.recordings().get(0);
        assertTrue(r.concluded());
        assertTrue(r.totalBytes() > 1000);
        assertEquals("manual", r.meta().get("origem"));
        int sent = site.partUploads();
        tapNth("Enviar para o site", 0);
        assertFalse(screen(activity).contains("Concordo"));
        waitFor("Esta gravação já estava no site.", 8000);
        assertEquals(1, site.recordings().size());
        assertEquals(sent, site.partUploads());
    }

    /** Starts a stand-in on a fixed port, waiting while another test holds it. */
    static <T> T whenFree(Callable<T> start) throws Exception {
        for (int tries = 1; ; tries++) {
            try {
                return start.call();
            } catch (java.net.BindException busy) {
                if (tries == 60) throw busy;
                Thread.sleep(2000);
            }
        }
    }

    /** The phone joins a Wi-Fi with internet. */
    void wifiComes() {
        ConnectivityManager net = activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = LauncherSession.wifiWithInternet(net);
        for (ConnectivityManager.NetworkCallback c : shadowOf(net).getNetworkCallbacks()) c.onCapabilitiesChanged(net.getActiveNetwork(), wifi);
    }

    String opened() {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void sendsTheSettingsAndOpensTheSitePages() throws Exception {
        recordInDemo();
        signIn("certa");
        waitFor("Sair", 8000);
        type("Nome da gravação", "Volta 1");
        type("Carro", "Gol 1.6");
        type("Notas (o que você fez, em que condição)", "pista molhada");
        tap("Só com Wi-Fi com internet");
        tap("Minhas gravações no site");
        assertEquals(site.baseUrl() + "/ferramentas/btt-can/gravacoes/index.html", opened());
        tapNth("Enviar para o site", 0);
        tap("Ler a política de privacidade");
        assertEquals(site.baseUrl() + "/privacidade/index.html#btt-can", opened());
        tap("Concordo");
        waitFor("Gravação enviada", 8000);
        Map<String, Object> sent = site.recordings().get(0).meta();
        assertEquals("Volta 1", sent.get("nome"));
        assertEquals("Gol 1.6", sent.get("carro"));
        assertEquals("pista molhada", sent.get("notas"));
        SharedPreferences prefs = activity.getSharedPreferences("garrito", 0);
        assertFalse(prefs.getBoolean("nuvem_so_wifi", true));
        assertEquals("Gol 1.6", prefs.getString("nuvem_carro", ""));
    }

    @Test
    public void anUploadCutOffMidwayResumesWithoutTheStoredParts() throws Exception {
        signIn("certa");
        waitFor("Sair", 8000);
        CloudViewModel cloud = new ViewModelProvider(((BttApplication) activity.getApplication()).getStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication())).get(CloudViewModel.class);
        List<File> parts = new ArrayList<>();
        for (int n = 1; n <= 3; n++) {
            parts.add(new File(activity.getFilesDir(), "parte-" + n + ".bin"));
            Files.write(parts.get(n - 1).toPath(), new byte[] {(byte) n, 2, 3});
        }
        try {
            upload(cloud, parts, (sent, total) -> {
                parts.get(1).delete();
                return Unit.INSTANCE;
            });
            fail("the upload went on without part 2");
        } catch (Exception cut) {
            assertEquals(List.of(1), site.recordings().get(0).received());
        }
        Files.write(parts.get(1).toPath(), new byte[] {2, 2, 3});
        LauncherSession.settle(300);
        int before = site.partUploads();
        upload(cloud, parts, (sent, total) -> Unit.INSTANCE);
        assertTrue(site.recordings().get(0).concluded());
        assertEquals(2, site.partUploads() - before);
    }

    static void upload(CloudViewModel cloud, List<File> parts, Function2<Long, Long, Unit> progress) throws Exception {
        UploadInfo info = new UploadInfo("Volta", "", "", "placa", "1.0", List.of(), "manual");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, c) -> Uploader.INSTANCE.uploadParts(cloud.cloudLinkBridge, parts, info, null, null, progress, (ms, d) -> Unit.INSTANCE, c));
    }

    @Test
    public void uploadsByItselfWhenARecordingStopsOnceWiFiComes() throws Exception {
        signIn("certa");
        waitFor("Sair", 8000);
        tap("Enviar automaticamente quando a gravação terminar");
        tap("Concordo");
        recordInDemo();
        waitFor("Envio automático: esperando um Wi-Fi com internet.", 4000);
        assertEquals(0, site.recordings().size());
        wifiComes();
        waitFor("Gravação enviada", 8000);
        assertEquals("auto", site.recordings().get(0).meta().get("origem"));
    }

    @Test
    public void attachesTheAiAnalysisToTheUploadedRecording() throws Exception {
        standin.ai.AiStandin ai = whenFree(() -> standin.ai.AiStandin.start("sk-ant-teste", 443, "target/ai-cert/ai-server.p12", "changeit"));
        try {
            tap("IA");
            tap("Entendi, continuar");
            type("Chave da API", "sk-ant-teste");
            tap("Salvar");
            waitFor("Remover a chave deste celular", 5000);
            tap("Gravar");
            recordInDemo();
            signIn("certa");
            waitFor("Sair", 8000);
            tap("Analisar com o Claude e enviar o relatório junto");
            tapNth("Enviar para o site", 0);
            tap("Concordo");
            waitFor("com a análise do Claude", 15000);
            Map<String, Object> analysis = site.recordings().get(0).analysis();
            assertTrue(analysis.get("texto").toString().contains("identificadores"));
            assertEquals(true, analysis.get("completa"));
        } finally {
            ai.stop();
        }
    }

    void recordOnTheCard() throws Exception {
        tap("Placa");
        tap("Avançado ▾ (Wi-Fi e endereço da placa)");
        type("Endereço da placa", "127.0.0.1");
        tap("Conectar");
        tap("Agora não");
        waitFor("Conectada à placa Placa local.", 8000);
        tap("Canais");
        tap("Escutar e armazenar");
        tapNth("Gravar", 0);
        tap("No cartão");
        tapNth("Gravar", 1);
        LauncherSession.settle(1500);
        tapPrefix("Parar");
    }

    @Test
    public void uploadsACardRecording() throws Exception {
        standin.board.Board board = whenFree(() -> standin.board.Board.start(8300, 80));
        try {
            recordOnTheCard();
            signIn("certa");
            waitFor("Sair", 8000);
            tapNth("Enviar para o site", 0);
            tap("Concordo");
            waitFor("Gravação enviada", 10000);
            Recording r = site.recordings().get(0);
            assertEquals("Placa local", r.meta().get("placa"));
            assertArrayEquals(board.part(board.recordings().get(0), 1), r.part(1));
        } finally {
            board.stop();
        }
    }

    @Test
    public void uploadsACardRecordingByItselfWhenItStops() throws Exception {
        standin.board.Board board = whenFree(() -> standin.board.Board.start(8300, 80));
        try {
            signIn("certa");
            waitFor("Sair", 8000);
            tap("Enviar automaticamente quando a gravação terminar");
            tap("Concordo");
            wifiComes();
            recordOnTheCard();
            waitFor("Gravação enviada", 10000);
            assertArrayEquals(board.part(board.recordings().get(0), 1), site.recordings().get(0).part(1));
            assertEquals("auto", site.recordings().get(0).meta().get("origem"));
        } finally {
            board.stop();
        }
    }
}
