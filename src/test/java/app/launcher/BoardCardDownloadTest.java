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
}
