/*
 * Works as one callback object whose kind picks the job. Kind 0 maps an integer to a channel name
 * from the list, kind 1 writes the PartFile list as semicolon-separated CSV, and any other kind
 * writes it as a pcap capture. In both exports, each file with a header is read through a
 * ChunkFilterCallback that feeds a RecordWriter. All files share one record total and one
 * first-timestamp holder, so times run from the first record of the whole export. The returned
 * value is the number of records written.
 */
package app.canlog;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bytes.LittleEndian;

/** Nome do canal (tipo 0) ou exportação dos arquivos em CSV (tipo 1) ou pcap (demais tipos). */
public final class Exporter implements F1.c_2 {

    public Exporter(int kind, ArrayList arquivos)
    {
        this.kind = kind;
        this.arquivos = arquivos;
    }

    public final int kind;
    public final ArrayList arquivos;

    @Override
    public Object h(Object obj)
    {
        try
        {
            final ArrayList lParamArrayList = this.arquivos;
            switch (this.kind)
            {
                case 0://nome do canal
                    int i = ((Integer) obj).intValue();
                    String str = (String) t1.k_2.y(i, lParamArrayList);
                    // When no name is found for the index, the result falls back to "canal" plus
                    // the number, e.g. "canal 3".
                    return str == null ? "canal " + i : str;
                case 1://CSV
                    OutputStream out = (OutputStream) obj;
                    G1.j_2.e(out, "it");
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out, O1.a_2.a);
                    BufferedWriter writer = new BufferedWriter(outputStreamWriter, 8192);
                    writer.write("hora_s;hex;texto;flags;resumo\n");
                    G1.u_2 totalCsv = new G1.u_2();
                    G1.u_2 firstCsv = new G1.u_2();
                    // -1 marks that no record has been written yet; RecordWriter replaces it with
                    // the first written timestamp.
                    firstCsv.d = -1L;
                    Iterator it2 = lParamArrayList.iterator();
                    while (it2.hasNext())
                    {
                        PartFile arquivo = (PartFile) it2.next();
                        // Each file gets a new writer, but every writer shares firstCsv and
                        // totalCsv.
                        RecordWriter csvWriter = new RecordWriter(firstCsv, writer, totalCsv, 0);
                        // Files without a header are skipped entirely.
                        if (arquivo.hasHeader)
                        {
                            arquivo.readRecordsWithHeader(new ChunkFilterCallback(arquivo, 1, csvWriter));
                        }
                    }
                    // Flushed but not closed, so the caller keeps ownership of the stream.
                    writer.flush();
                    return totalCsv.d;
                default://pcap
                    OutputStream out2 = (OutputStream) obj;
                    G1.j_2.e(out2, "it");
                    byte[] header = new byte[24];
                    // Builds the pcap global header in little-endian order: magic number, version
                    // 2.4 at offsets 4 and 6, zero time zone and accuracy fields, snapshot length
                    // 65535 and link-layer type 1.
                    LittleEndian.putInt32(header, 0, 2712847316L);
                    header[4] = 2;
                    header[6] = 4;
                    LittleEndian.putInt32(header, 16, 65535L);
                    LittleEndian.putInt32(header, 20, 1L);
                    out2.write(header);
                    G1.u_2 totalPcap = new G1.u_2();
                    G1.u_2 firstPcap = new G1.u_2();
                    firstPcap.d = -1L;
                    Iterator it3 = lParamArrayList.iterator();
                    while (it3.hasNext())
                    {
                        PartFile arquivo2 = (PartFile) it3.next();
                        RecordWriter pcapWriter = new RecordWriter(firstPcap, out2, totalPcap, 1);
                        if (arquivo2.hasHeader)
                        {
                            arquivo2.readRecordsWithHeader(new ChunkFilterCallback(arquivo2, 2, pcapWriter));
                        }
                    }
                    out2.flush();
                    return totalPcap.d;
            }
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
