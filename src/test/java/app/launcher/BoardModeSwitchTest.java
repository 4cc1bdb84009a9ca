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

/** A board job in a JVM of its own (see BoardJobsTest). */
public class BoardModeSwitchTest extends BoardJobBase {

    @Test
    public void offersALoggerBoardTheSwitchToMonitorAndBack() throws Exception {
        board("logger");
        tap("Avançado ▾ (Wi-Fi e endereço da placa)");
        tap("Trocar a placa para Monitor sozinho");
        address(0);
        waitFor("Trocar o modo da placa?", 3000);
        tap("Trocar para Monitor");
        if (LauncherSession.find(activity, "Agora não", false) != null) tap("Agora não");
        waitFor("Conectada à placa Placa local.", 10000);
        assertEquals("monitor", board.mode());
        board.hold = true;
        tap("Voltar a placa ao modo Logger");
        settle(3000);
        board.hold = false;
        waitFor("A placa reiniciou no modo Logger, o do BTT Suite.", 3000);
        assertEquals("logger", board.mode());
        assertFalse(screen(activity), screen(activity).contains("Trocar o modo da placa?") || screen(activity).contains("Procurando a placa"));
    }
}
