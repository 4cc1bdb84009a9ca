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
public class BoardLiveDataTest extends BoardJobBase {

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
}
