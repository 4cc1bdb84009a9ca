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
public class BoardCardDownloadTest extends BoardJobBase {

    @Test
    public void downloadsExportsAndDeletesACardRecording() throws Exception {
        cardRecording();
        board.cutAfter = board.part("btt", 1).length / 2;
        board.hold = true;
        tap("OK");
        tapNth("Exportar", 0);
        tap("Compartilhar");
        tap("CSV");
        waitFor("Baixando a parte 1 de 1 do cartão: ", 4000);
        tap("Parar");
        waitFor("Parando o download…", 2000);
        board.hold = false;
        waitFor("Download parado.", 4000);
        board.cutAfter /= 2;
        tapNth("Exportar", 0);
        tap("CSV");
        waitFor("(falha 1 de 6)…", 4000);
        java.io.File part = new java.io.File(activity.getFilesDir(), "cartao/btt/parte-001.bin");
        until(() -> part.isFile(), 12000);
        assertArrayEquals(board.part("btt", 1), Files.readAllBytes(part.toPath()));
        java.io.File[] csv = new java.io.File(activity.getCacheDir(), "exportados").listFiles();
        until(() -> shadowOf(activity).getNextStartedActivity() != null, 3000);
        assertTrue(Files.readString(csv[0].toPath()).contains("7E8"));
        tap("Apagar");
        waitFor("Nenhuma gravação no cartão.", 3000);
        assertTrue(board.recordings().isEmpty());
        assertFalse(part.getParentFile().exists());
    }
}
