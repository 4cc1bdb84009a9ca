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

/** Jobs B2, B3, B5 to B7, C1 to C3 against the stand-in board on 8300/80, one test at a time. */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
public class BoardJobsTest extends JobTestBase {

    Board board;

    @After
    public void stopBoard() {
        ((com.blamethetuner.garrito.BttApplication) activity.getApplication()).getStore().clear();
        app.recorder.WifiNetworks.releaseNetwork();
        app.recorder.WifiNetworks.INSTANCE.setConnectivityManager(null);
        app.recorder.WifiNetworks.availableNetworks.clear();
        if (board != null) board.stop();
    }

    /** Starts the board, waiting while another test holds its ports. */
    void board(String mode) throws Exception {
        for (int i = 0; board == null; i++) {
            try {
                board = Board.start(8300, 80, mode);
            } catch (java.net.BindException e) {
                if (i == 120) throw e;
                Thread.sleep(1000);
            }
        }
    }

    void connect() throws Exception {
        board("monitor");
        address();
    }

    void address() throws Exception {
        address(15000);
    }

    void address(long ms) throws Exception {
        if (LauncherSession.find(activity, "Avançado ▾ (Wi-Fi e endereço da placa)", false) != null) tap("Avançado ▾ (Wi-Fi e endereço da placa)");
        type("Endereço da placa", "127.0.0.1");
        tap("Conectar");
        if (LauncherSession.find(activity, "Agora não", false) != null) tap("Agora não");
        if (ms > 0) waitFor("Conectada à placa Placa local.", ms);
    }

    /** Android's answer when the board's Wi-Fi is not found: the network request is unavailable. */
    void wifiNotFound() throws Exception {
        waitFor("Entrando no Wi-Fi da placa (Carro-1)…", 8000);
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        until(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty(), 2000);
        for (android.net.ConnectivityManager.NetworkCallback c : shadowOf(cm).getNetworkCallbacks()) c.onUnavailable();
    }

    void until(java.util.function.BooleanSupplier ok, long ms) throws Exception {
        for (long t = 0; t < ms && !ok.getAsBoolean(); t += 200) settle(200);
        assertTrue(screen(activity), ok.getAsBoolean());
    }

    void tapPrefix(String prefix) throws Exception {
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        for (android.view.View root : LauncherSession.roots(activity)) LauncherSession.collect(root, all);
        all.removeIf(v -> !(v instanceof android.widget.Button) || !LauncherSession.label(v).startsWith(prefix));
        assertTrue("nothing shows " + prefix + "\n" + screen(activity), all.size() > 0);
        all.get(0).performClick();
        settle(300);
    }

    static String http(String path) {
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1" + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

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

    /** Records a few seconds of CAN on the card only and lists it in Cartão da placa. */
    void cardRecording() throws Exception {
        connect();
        tap("Canais");
        tap("Escutar e armazenar");
        tap("Gravar");
        tap("No cartão");
        tapNth("Gravar", 1);
        settle(2000);
        tapPrefix("Parar");
        until(() -> http("/api/cartao").contains("\"gravando\":0"), 8000);
        tap("Atualizar");
        waitFor("btt\n", 3000);
    }

    @Test
    public void downloadsExportsAndDeletesACardRecording() throws Exception {
        cardRecording();
        tapNth("Exportar", 0);
        tap("Compartilhar");
        tap("CSV");
        java.io.File part = new java.io.File(activity.getFilesDir(), "cartao/btt/parte-001.bin");
        until(() -> part.isFile(), 4000);
        assertArrayEquals(board.part("btt", 1), Files.readAllBytes(part.toPath()));
        java.io.File[] csv = new java.io.File(activity.getCacheDir(), "exportados").listFiles();
        until(() -> shadowOf(activity).getNextStartedActivity() != null, 3000);
        assertTrue(Files.readString(csv[0].toPath()).contains("7E8"));
        byte[] whole = Files.readAllBytes(part.toPath());
        Files.write(new java.io.File(part.getParent(), "parte-001.bin.baixando").toPath(), java.util.Arrays.copyOf(whole, whole.length / 2));
        part.delete();
        tapNth("Exportar", 0);
        tap("CSV");
        until(() -> part.isFile(), 4000);
        assertArrayEquals(whole, Files.readAllBytes(part.toPath()));
        tap("Apagar");
        waitFor("Nenhuma gravação no cartão.", 3000);
        assertTrue(board.recordings().isEmpty());
        assertFalse(part.getParentFile().exists());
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
    public void offersALoggerBoardTheSwitchToMonitorAndBack() throws Exception {
        board("logger");
        tap("Avançado ▾ (Wi-Fi e endereço da placa)");
        java.util.List<android.view.View> all = new java.util.ArrayList<>();
        LauncherSession.collect(activity.getWindow().getDecorView(), all);
        int at = all.indexOf(LauncherSession.find(activity, "Trocar a placa para Monitor sozinho", false));
        all.subList(at, all.size()).stream().filter(v -> v instanceof android.widget.CompoundButton).findFirst().get().performClick();
        address(0);
        waitFor("Trocar o modo da placa?", 3000);
        tap("Trocar para Monitor");
        if (LauncherSession.find(activity, "Agora não", false) != null) tap("Agora não");
        waitFor("Conectada à placa Placa local.", 10000);
        assertEquals("monitor", board.mode());
        tap("Voltar a placa ao modo Logger");
        waitFor("A placa reiniciou no modo Logger, o do BTT Suite.", 3000);
        assertEquals("logger", board.mode());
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
    public void showsTheBoardsLiveData() throws Exception {
        connect();
        tap("Canais");
        for (int channel = 0; channel < 3; channel++) tapNth("Escutar", channel);
        until(() -> !screen(activity).contains("Recebidos\n0 ") && screen(activity).split("ativo, só escuta").length == 4, 5000);
        tap("Tabela");
        waitFor("A      7E8  04 41 0C", 3000);
        waitFor("A 18FEF100  ", 1000);
        tap("Traço");
        waitFor("DoIP Diagnostico 1010→0E00  OK ReadDataByIdentifier F4 0C", 4000);
        waitFor("F1→10  ReadECUIdentification 90", 1000);
    }

    @Test
    public void turnsTheBoardsEthernetListenOnForTheChannel() throws Exception {
        connect();
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1/api/opcoes").openConnection();
        tap("Canais");
        tapNth("Desligado", 2);
        post.setDoOutput(true);
        post.getOutputStream().write("escuta_eth=0".getBytes());
        assertEquals(200, post.getResponseCode());
        tapNth("Escutar", 2);
        until(() -> http("/api/opcoes").contains("\"escuta_eth\":1"), 4000);
        waitFor("Ethernet\nativo, só escuta", 3000);
    }
}
