/*
 * Writes a FrameSource in the format picked by an ExportFormat's ordinal and returns how many
 * frames the FrameWriter counted. It also builds the list of readable part files and names export
 * files. For each text format, export wraps the caller's stream in a BufferedWriter, lets the
 * source push every frame through a FrameWriter of the matching kind, then flushes. load reads
 * each file's header and decides whether a PartList is needed.
 */
package app.canlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.FontSupport;

/** Exporta os frames em CSV, candump ou ASC e monta a lista de arquivos gravados. */
public final class LogExporter {

    public static long export(ExportFormat formato, FrameSource fonte, OutputStream out)
    {
        try
        {
            Date agora = new Date();
            G1.j_2.e(formato, "formato");
            G1.j_2.e(out, "out");
            // Ordinal 0 is CSV with a header row, 1 is candump with no header, and 2 is ASC framed
            // by a header block and End TriggerBlock; any other ordinal throws.
            switch (formato.ordinal())
            {
                case 0:
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out, O1.a_2.a);
                    BufferedWriter writer = new BufferedWriter(outputStreamWriter, 8192);
                    writer.write("Time Stamp,ID,Extended,Dir,Bus,LEN,D1,D2,D3,D4,D5,D6,D7,D8\n");
                    G1.u_2 counter = new G1.u_2();
                    fonte.visitFrames(new FrameWriter(counter, fonte, writer, 0));
                    // Flushing pushes the buffered text to out; the stream itself stays open for
                    // the caller.
                    writer.flush();
                    return counter.d;
                case 1:
                    OutputStreamWriter outputStreamWriter2 = new OutputStreamWriter(out, O1.a_2.a);
                    BufferedWriter writer2 = new BufferedWriter(outputStreamWriter2, 8192);
                    G1.u_2 counter2 = new G1.u_2();
                    fonte.visitFrames(new FrameWriter(counter2, fonte, writer2, 1));
                    writer2.flush();
                    return counter2.d;
                case 2:
                    OutputStreamWriter outputStreamWriter3 = new OutputStreamWriter(out, O1.a_2.a);
                    BufferedWriter writer3 = new BufferedWriter(outputStreamWriter3, 8192);
                    Locale locale = Locale.US;
                    // hh with a gives a 12-hour clock, and Locale.US keeps day and month names in
                    // English; the same instant is used in both header lines that carry it.
                    String dataCurta = new SimpleDateFormat("EEE MMM dd hh:mm:ss a yyyy", locale).format(agora);
                    writer3.write("date " + dataCurta + "\nbase hex  timestamps absolute\ninternal events logged\n// version 9.0.0\nBegin TriggerBlock " + dataCurta + "\n");
                    writer3.write("   0.000000 Start of measurement\n");
                    G1.u_2 counter3 = new G1.u_2();
                    fonte.visitFrames(new FrameWriter(counter3, fonte, writer3, 2));
                    writer3.write("End TriggerBlock\n");
                    writer3.flush();
                    return counter3.d;
                default:
                    throw new P1.q_2();
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    /**
     * Abre os arquivos legíveis; devolve a lista se algum deles não tiver cabeçalho
     * ou tiver 0 entre os seus metadados, senão null.
     */
    public static PartList load(List arquivos)
    {
        G1.j_2.e(arquivos, "arquivos");
        ArrayList arrayList = new ArrayList();
        Iterator it = arquivos.iterator();
        while (it.hasNext())
        {
            // Files whose header cannot be read are dropped from the list.
            PartFile arquivo = FontSupport.readCacheHeader((File) it.next());
            if (arquivo != null)
                arrayList.add(arquivo);
        }
        // An empty list, or one where every file has a header and no 0 in its metadata, ends in
        // null.
        if (!arrayList.isEmpty())
        {
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext())
            {
                PartFile cabecalhodearquivo2 = (PartFile) it2.next();
                if (!cabecalhodearquivo2.hasHeader || cabecalhodearquivo2.metadata.contains(0))
                {
                    // The whole list is returned, including the files that did have a proper
                    // header.
                    return new PartList(arrayList);
                }
            }
        }
        return null;
    }

    public static String fileName(ExportFormat formato)
    {
        Date agora = new Date();
        G1.j_2.e(formato, "formato");
        // The name is btt-can- plus the current local time as yyyyMMdd-HHmmss on a 24-hour clock,
        // then a dot and the format's extension.
        return "btt-can-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(agora) + "." + formato.extension;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
