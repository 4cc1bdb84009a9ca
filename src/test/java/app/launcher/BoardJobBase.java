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
public abstract class BoardJobBase extends JobTestBase {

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

    static String http(String path) {
        try (java.io.InputStream in = new java.net.URL("http://127.0.0.1" + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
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
}
