package app.launcher;

import static app.launcher.LauncherSession.find;
import static app.launcher.LauncherSession.screen;
import static app.launcher.LauncherSession.settle;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The jobs as a person runs them from the program's start: the views the app shows, taps and typing. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest extends JobTestBase {

    @Test
    public void startShowsTabsAndBoardCard() throws Exception {
        String shown = screen(activity);
        for (String tab : new String[] {"Placa", "Canais", "Tabela", "Traço", "Gravar", "IA"}) assertTrue(shown.contains(tab));
        assertTrue(shown.contains("[Conectar]"));
        assertTrue(shown.contains("[Demonstração]"));
        tap("Canais");
        assertTrue(((CompoundButton) find(activity, "Canais", false)).isChecked());
        assertFalse(((CompoundButton) find(activity, "Placa", false)).isChecked());
    }

    @Test
    public void demoBoardStreamsLiveDataAndCanBeEnteredAgain() throws Exception {
        tap("Demonstração");
        waitFor("Demonstração: uma placa inventada.", 3000);
        assertTrue(screen(activity).contains("CAN A, K-line, E-Net"));
        tap("Canais");
        for (int channel = 0; channel < 3; channel++) tapNth("Escutar", channel);
        tap("Tabela");
        waitFor("7E8", 4000);
        for (String quiet : new String[] {"K-line\n0 recebidos", "E-Net\n0 recebidos"}) {
            for (long t = 0; t < 8000 && screen(activity).contains(quiet); t += 200) settle(200);
            assertFalse(screen(activity), screen(activity).contains(quiet));
        }
        tap("Traço");
        tap("Placa");
        tap("Desconectar");
        waitFor("[sem conexão]", 3000);
        tap("Demonstração");
        waitFor("Demonstração: uma placa inventada.", 3000);
    }

    @Test
    public void connectsToTheBoardAtItsAddress() throws Exception {
        standin.board.Board board = standin.board.Board.start(8300, 80);
        try {
            tap("Avançado ▾ (Wi-Fi e endereço da placa)");
            type("Endereço da placa", "127.0.0.1");
            tap("Conectar");
            tap("Agora não");
            waitFor("Conectada à placa Placa local.", 8000);
            assertTrue(screen(activity).contains("CAN, K-line, Ethernet"));
            settle(600);
            android.content.Intent service = shadowOf(activity.getApplication()).getNextStartedService();
            assertEquals(com.blamethetuner.garrito.ServicoBtt.class.getName(), service.getComponent().getClassName());
            assertEquals("Conectado à placa Placa local", service.getStringExtra("texto"));
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertNotNull(asked);
            assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, asked.requestedPermissions[0]);
            tap("Desconectar");
            waitFor("[sem conexão]", 3000);
        } finally {
            board.stop();
        }
    }
}
