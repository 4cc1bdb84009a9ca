package app.launcher;

import static app.launcher.LauncherSession.screen;
import static app.launcher.LauncherSession.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.board.Board;

import org.junit.Test;

/** Board jobs against the stand-in board (one JVM per test class: see the pom's surefire forks). */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class BoardJobsTest extends BoardJobBase {

    @Test
    public void configuresAChannelOnTheBoard() throws Exception {
        connect();
        tap("Canais");
        tap("Escutar");
        waitFor("Velocidade em uso\n500 kbit/s", 4000);
        tap("250 kbit/s");
        until(() -> board.lastConfig() != null && board.lastConfig().bitrate() == 250_000, 3000);
        waitFor("Velocidade em uso\n250 kbit/s", 3000);
        tap("Só a lista");
        type("Identificadores em hexa", "7E8 XYZ");
        tap("Aplicar filtro");
        waitFor("Não entendi os identificadores.", 2000);
        type("Identificadores em hexa", "7E8");
        tap("Aplicar filtro");
        waitFor("Filtrados\n", 2000);
        until(() -> !screen(activity).contains("Filtrados\n0\n"), 4000);
    }

    @Test
    public void recordsOnTheCardToo() throws Exception {
        connect();
        tap("Canais");
        tap("Escutar e armazenar");
        tap("Gravar");
        tap("Nos dois");
        tapNth("Gravar", 1);
        until(() -> board.recordings().size() == 1, 4000);
        waitFor("No cartão da placa\nNome\nbtt", 3000);
        tapPrefix("Parar");
        until(() -> http("/api/cartao").contains("\"gravando\":0"), 8000);
        waitFor("Última no cartão da placa\nNome\nbtt", 3000);
        tap("Atualizar");
        waitFor("btt\n0.0 MB · 1 partes · CAN", 3000);
    }


    @Test
    public void armsAndDisarmsTheTrigger() throws Exception {
        connect();
        tap("Gravar");
        tap("Armar na placa");
        waitFor("Nenhuma fonte está em \"Escutar e armazenar\". Escolha na aba Canais o que vai para a gravação.", 2000);
        tap("Canais");
        tap("Escutar e armazenar");
        tap("Traço");
        waitFor("7E8  04 41", 3000);
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        for (android.view.View root : LauncherSession.roots(activity)) LauncherSession.collect(root, all);
        all.stream().filter(v -> LauncherSession.label(v).contains("7E8  04 41")).findFirst().get().performClick();
        settle(300);
        tap("Só o identificador");
        tap("Começar quando");
        tap("Gravar");
        tap("Armar na placa");
        waitFor("Mensagem em CAN: id 7E8, ?? (no começo)", 2000);
        until(() -> board.triggerState() == 2, 5000);
        waitFor("Gravando pelo gatilho: btt-001", 3000);
        tap("Desarmar");
        until(() -> board.triggerState() == 0, 3000);
        waitFor("Desarmado.", 3000);
        assertEquals(java.util.List.of("btt-001"), board.recordings());
    }

    @Test
    public void searchesJoinsTheBoardWifiAndReconnectsAfterADrop() throws Exception {
        tap("Avançado ▾ (Wi-Fi e endereço da placa)");
        tap("Permitir");
        assertEquals(android.Manifest.permission.NEARBY_WIFI_DEVICES, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        type("Nome da rede", "Carro-1");
        address(0);
        waitFor("Procurando a placa…", 2000);
        wifiNotFound();
        waitFor("o servidor recusou a conexão (tentativa 1). Procuro de novo em 2 s.", 3000);
        tap("Parar a busca");
        waitFor("[sem conexão]", 2000);
        board("monitor");
        tap("Conectar");
        waitFor("Conectada à placa Placa local.", 8000);
        board.stop();
        board = null;
        waitFor("Reconectando à placa…", 5000);
        board("monitor");
        waitFor("Conectada à placa Placa local.", 15000);
    }

    @Test
    public void readsAndSetsTheBoardsOptions() throws Exception {
        connect();
        waitFor("Terminador do CAN", 4000);
        tap("Terminador do CAN");
        until(() -> http("/api/opcoes").contains("\"terminador\":1"), 4000);
        tap("Escuta da K-line");
        until(() -> http("/api/opcoes").contains("\"escuta_k\":0"), 4000);
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1/api/opcoes").openConnection();
        tap("Canais");
        tapNth("Desligado", 2);
        post.setDoOutput(true);
        post.getOutputStream().write("escuta_eth=0".getBytes());
        assertEquals(200, post.getResponseCode());
        tapNth("Escutar", 2);
        until(() -> http("/api/opcoes").contains("\"escuta_eth\":1"), 4000);
        waitFor("Ethernet\nativo, só escuta", 3000);
        tap("128 B");
        until(() -> board.lastConfig().snaplen() == 128, 3000);
    }

    @Test
    public void searchesForTheBoardOnOpen() throws Exception {
        board("monitor");
        shadowOf(activity.getApplication()).grantPermissions(app.recorder.WifiNetworks.INSTANCE.requiredPermissions());
        activity.getSharedPreferences("garrito", 0).edit().putString("endereco", "127.0.0.1").commit();
        ((com.blamethetuner.garrito.BttApplication) activity.getApplication()).getStore().clear();
        activity = org.robolectric.Robolectric.buildActivity(app.activity.OwnerActivity.class).setup().get();
        waitFor("Conectada à placa Placa local.", 15000);
    }

    @Test
    public void switchesALoggerBoardToMonitorByItself() throws Exception {
        board("logger");
        address();
        assertEquals("monitor", board.mode());
    }
}
