/*
 * Robolectric tests that drive OwnerActivity in demo mode by tapping labels and reading the screen
 * as text, where a button shows as "[label]" and a summary row shows as its label on one line and
 * its number on the next. record and stop start and end a phone recording, row reads a summary
 * number, and save answers the app's create-document request and hands back the bytes written. The
 * tests check the clock and lost-frame count, when marks are enabled, agreement between the export
 * formats, part files on disk, and what a new activity finds after the ViewModelStore is cleared.
 */
package app.launcher;

import static app.launcher.LauncherSession.screen;
import static app.launcher.LauncherSession.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import app.activity.OwnerActivity;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs R1 to R4 in demo mode: recording on the phone, marks, export, recovery after a kill. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest extends JobTestBase {

    /** The number shown under a summary row's label. */
    long row(String label) {
        // Finds the digits on the line right after the label, so "\nQuadros\n412" gives 412.
        Matcher m = Pattern.compile("\n" + label + "\n(\\d+)").matcher(screen(activity));
        // The whole screen is the failure message, so a missing row shows what was on display.
        assertTrue(screen(activity), m.find());
        return Long.parseLong(m.group(1));
    }

    void demo() throws Exception {
        tap("Demonstração");
        waitFor("Demonstração: uma placa inventada.", 3000);
    }

    /** Demo board, every source in "Escutar e armazenar", then Gravar on the Gravar tab. */
    void record() throws Exception {
        demo();
        tap("Canais");
        // Indexes 0 to 2 tap the first three "Escutar e armazenar" buttons, one per channel.
        for (int channel = 0; channel < 3; channel++) tapNth("Escutar e armazenar", channel);
        tap("Gravar");
        // The bracketed "[Gravar]" is the selected tab's button, so the tab has opened.
        waitFor("[Gravar]", 1000);
        // Index 1 is the start button, because index 0 is the tab of the same name.
        tapNth("Gravar", 1);
        waitFor("Gravando…", 2000);
    }

    void stop() throws Exception {
        button("Parar").performClick();
        waitFor("Gravação parada.", 3000);
    }

    @Test
    public void recordsWithAClockAndAsksBeforeRecordingAgainOrDiscarding() throws Exception {
        record();
        // The clock is drawn into the stop button's label.
        waitFor("[Parar  ·  0:02]", 4000);
        waitFor("Perdidos na gravação\n5\n", 30000);
        // After the 0:02 reading, "0:2" can only match 0:20 to 0:29, so the five lost frames were
        // counted within that span of recording.
        assertTrue(screen(activity).contains("[Parar  ·  0:2"));
        stop();
        long frames = row("Quadros");
        String shown = screen(activity);
        // Checks row order and formats: a nonzero duration in seconds, one part, a size under 1
        // MB, and five lost.
        assertTrue(shown, shown.matches("(?s).*Quadros\n\\d+\nDuração\n[1-9][0-9.]* s\nPartes\n1\nTamanho\n0\\.\\d MB\nPerdidos na gravação\n5\n.*"));
        assertTrue(frames > 100 && row("Registros") > frames && row("Perdidos") == 5);
        File part = new File(activity.getFilesDir(), "gravacao/parte-001.bin");
        // The part file may still be filling after the stop, so this polls up to 30 times until it
        // reaches the lower bound.
        for (int t = 0; t < 30 && part.length() < 40 + 15 * frames; t++) settle(100);
        // 40 bytes plus 15 to 23 bytes per frame; for 200 frames the file must hold 3040 to 4640
        // bytes.
        assertTrue(part.length() + " bytes for " + frames, part.length() >= 40 + 15 * frames && part.length() <= 40 + 23 * frames);
        assertTrue(new File(activity.getFilesDir(), "seguro/parte-001.bin").length() > part.length());
        long records = row("Registros");
        tap("Gravar de novo");
        waitFor("Gravar de novo?", 1000);
        // The warning names the record count, since the recording was neither exported nor sent.
        assertTrue(screen(activity), screen(activity).contains("(" + records + " registros) ainda não foi exportada nem enviada ao site e será apagada para a nova começar."));
        tap("Apagar e gravar");
        waitFor("Gravando…", 2000);
        stop();
        tap("Descartar");
        waitFor("Descartar a gravação?", 1000);
        // Index 1 is the confirm button in the dialog; index 0 is the button that opened it.
        tapNth("Descartar", 1);
        waitFor("Nada gravado.", 3000);
        // Confirming the discard deletes the recording's part file.
        assertFalse(part.exists());
    }

    @Test
    public void marksPresetsAndANoteOnlyWhileRecording() throws Exception {
        demo();
        tap("Gravar");
        tap("Puxada");
        // With no phone recording running, a preset can be selected but MARCAR stays off and no
        // mark is listed.
        assertFalse(button("★ MARCAR").isEnabled());
        assertTrue(screen(activity).contains("Só dá para marcar com a gravação do celular rodando"));
        assertFalse(screen(activity).contains("★ Puxada"));
        tap("Canais");
        tapNth("Escutar e armazenar", 0);
        tap("Gravar");
        tapNth("Gravar", 1);
        tap("Puxada");
        tap("Troca de marcha");
        type("Nota (opcional)", "  embreagem patinou ");
        tap("★ MARCAR");
        // The note is trimmed and listed first, followed by the presets in reverse order of
        // tapping.
        assertTrue(screen(activity), screen(activity).matches("(?s).*  ★ embreagem patinou\n.*  ★ Troca de marcha\n.*  ★ Puxada\n.*"));
        // The note field is emptied after marking.
        assertTrue(screen(activity).contains("{Nota (opcional): }"));
        stop();
        assertFalse(button("★ MARCAR").isEnabled());
    }

    /** Saves the export behind the button to a document the test answers with. */
    String save(String prefix) throws Exception {
        (prefix.equals("CSV") ? LauncherSession.find(activity, "CSV", false) : button(prefix)).performClick();
        // Lets the click reach the point where the create-document request is started.
        settle(300);
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.getAction());
        // The URI takes the suggested title, so each export gets its own document.
        Uri doc = Uri.parse("content://documentos/" + asked.getStringExtra(Intent.EXTRA_TITLE));
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        // Sends whatever the app writes to that URI into this in-memory buffer.
        shadowOf(activity.getContentResolver()).registerOutputStream(doc, bytes);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(doc));
        waitFor("Pronto: exportei os", 3000);
        tap("OK");
        // ISO-8859-1 maps each byte to one char, so binary pcap data survives the round trip at
        // the pcap check.
        return bytes.toString(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    @Test
    public void exportsEachFormatToAChosenDocumentOrShares() throws Exception {
        record();
        tap("Puxada");
        type("Nota (opcional)", "freio; ABS");
        tap("★ MARCAR");
        settle(2000);
        stop();
        String[] csv = save("CSV").split("\n"), candump = save("candump").split("\n"), asc = save("ASC").split("\n");
        assertEquals("Time Stamp,ID,Extended,Dir,Bus,LEN,D1,D2,D3,D4,D5,D6,D7,D8", csv[0]);
        // candump has no header line.
        assertEquals(csv.length - 1, candump.length);
        // For n frames the ASC file has n + 7 lines: six before the first frame and one after, so
        // CSV line i matches ASC line i + 5.
        assertEquals(csv.length + 6, asc.length);
        assertTrue(csv.length > 100 && csv.length - 1 <= row("Quadros"));
        for (int i = 1; i < csv.length; i++) {
            String[] c = csv[i].split(",");
            // Joins only the first LEN data columns.
            String data = String.join("", java.util.Arrays.copyOfRange(c, 6, 6 + Integer.parseInt(c[5])));
            // Drops exactly five leading zeros, so "000007E8" becomes "7E8".
            String id = c[1].replaceFirst("^0{5}", "");
            assertTrue(candump[i - 1] + " / " + csv[i], candump[i - 1].endsWith(" can0 " + id + "#" + data));
            // With spaces removed, a line ends in the ID without leading zeros, "x" when extended,
            // "Rx", "d", the length and the data.
            assertTrue(asc[i + 5] + " / " + csv[i], asc[i + 5].replace(" ", "").endsWith(id.replaceFirst("^0+", "") + ("true".equals(c[2]) ? "x" : "") + "Rxd" + c[5] + data));
        }
        // The group and frame counts are read from the export buttons' labels.
        Matcher groups = Pattern.compile("\\[CSV \\((\\d+) grupos\\)]").matcher(screen(activity));
        Matcher packets = Pattern.compile("\\(([0-9]+) quadros\\)]").matcher(screen(activity));
        assertTrue(groups.find() && packets.find());
        String[] kline = save("CSV (" + groups.group(1)).split("\n");
        // One header line plus one line per group.
        assertEquals(Integer.parseInt(groups.group(1)) + 1, kline.length);
        // Each line must hold exactly four semicolons, five fields.
        for (String line : kline) assertEquals(line, 4, line.replaceAll("[^;]", "").length());
        ByteBuffer pcap = ByteBuffer.wrap(save("pcap").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian pcap magic.
        assertEquals(0xa1b2c3d4, pcap.getInt(0));
        int n = 0;
        // Steps past the 24-byte global header, then over each 16-byte record header plus its
        // included length read at offset 8; a 16-byte frame moves from 24 to 56.
        for (int at = 24; at < pcap.limit(); at += 16 + pcap.getInt(at + 8)) n++;
        assertEquals(Integer.parseInt(packets.group(1)), n);
        // The mark export quotes each text, so the semicolon in "freio; ABS" stays in one field.
        assertTrue(save("CSV (2").matches("tempo_s,evento\n[0-9.]+,\"Puxada\"\n[0-9.]+,\"freio; ABS\"\n"));
        tap("Compartilhar");
        button("candump").performClick();
        settle(1000);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        File file = new File(activity.getCacheDir(), "exportados/" + shared.getLastPathSegment());
        // The shared file must equal the saved candump export, including the final newline.
        assertEquals(String.join("\n", candump) + "\n", Files.readString(file.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    @Test
    public void aFullPartGoesToDiskAndTheExportJoinsAllParts() throws Exception {
        record();
        androidx.lifecycle.ViewModelStore store = ((com.blamethetuner.garrito.BttApplication) activity.getApplication()).getStore();
        app.canlog.SampleStore recorder = null;
        // Picks the LoggerViewModel out of the application's store to reach its recorder.
        for (String key : store.keys()) if (store.get(key) instanceof app.recording.LoggerViewModel) recorder = ((app.recording.LoggerViewModel) store.get(key)).recorder;
        java.lang.reflect.Field size = app.canlog.SampleStore.class.getField("maxChunks"), chunk = app.canlog.RecordBuffer.class.getField("maxBytes");
        size.setAccessible(true);
        chunk.setAccessible(true);
        // Both limits change under the recorder's lock, so the recording thread sees them
        // together.
        synchronized (recorder.lock) {
            size.setInt(recorder, 20000);
            chunk.setInt(recorder.currentChunk, 20000);
        }
        // Polls up to 40 times until the summary shows three parts.
        for (int t = 0; t < 40 && !screen(activity).contains("Partes\n3"); t++) settle(200);
        stop();
        File first = new File(activity.getFilesDir(), "gravacao/parte-001.bin");
        long stored;
        try (java.io.DataInputStream in = new java.io.DataInputStream(new java.io.FileInputStream(first))) {
            // The count stored in the part's header is the long at byte offset 8.
            in.skipBytes(8);
            stored = in.readLong();
        }
        // 20040 is the 20000-byte limit plus the 40-byte header.
        assertTrue(stored > 500 && first.length() <= 20040 && new File(activity.getFilesDir(), "gravacao/parte-003.bin").exists());
        String[] csv = save("CSV").split("\n");
        // More than twice the first part's count shows the CSV joins every part.
        assertTrue(csv.length + " rows, part 1 " + stored, csv.length > 2 * stored && csv.length - 1 <= row("Quadros"));
    }

    @Test
    public void recoversAPhoneRecordingCutOffByAKill() throws Exception {
        record();
        settle(2000);
        ((com.blamethetuner.garrito.BttApplication) activity.getApplication()).getStore().clear();
        // A fresh activity after the store is cleared acts as the restart after a kill.
        activity = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        waitFor("O app tinha fechado no meio de uma gravação: recuperei", 6000);
        Matcher recovered = Pattern.compile("recuperei (\\d+) registros").matcher(screen(activity));
        assertTrue(recovered.find());
        tap("Gravar");
        assertTrue(screen(activity), row("Registros") > 0 && screen(activity).contains("[Gravar de novo]") && !screen(activity).contains("Duração\n-"));
        // The count in the recovery message equals the recovered recording's Registros row.
        assertEquals(row("Registros"), Long.parseLong(recovered.group(1)));
    }

    @Test
    public void aStoppedRecordingIsFoundAsItWasLeftOnANewStart() throws Exception {
        record();
        settle(2000);
        stop();
        long frames = row("Quadros");
        settle(1000);
        ((com.blamethetuner.garrito.BttApplication) activity.getApplication()).getStore().clear();
        activity = Robolectric.buildActivity(OwnerActivity.class).setup().get();
        settle(4000);
        // A recording that was stopped raises no recovery message.
        assertFalse(screen(activity), screen(activity).contains("O app tinha fechado"));
        tap("Gravar");
        // The frame count is unchanged after the restart.
        assertEquals(frames, row("Quadros"));
    }
}
