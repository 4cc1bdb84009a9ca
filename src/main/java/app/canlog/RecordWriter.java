/*
 * Writes one record per call for Exporter: kind 0 as a semicolon-separated CSV row on a
 * BufferedWriter, any other kind as a pcap packet on an OutputStream. counter holds the base
 * timestamp that all files of one export share. It starts below zero, so the first record written
 * sets it. qtd counts written records across all files. Records with flag bit 0x80 are skipped by
 * both kinds and change neither counter.
 */
package app.canlog;

import app.core.FontSupport;
import java.io.BufferedWriter;
import java.io.OutputStream;
import java.util.Locale;

import app.bytes.LittleEndian;

/** Grava cada registro no CSV (tipo 0) ou no pcap (demais tipos). */
public final class RecordWriter implements F1.g_2 {

    public RecordWriter(G1.u_2 counter, Object escritor, G1.u_2 qtd, int kind)
    {
        this.kind = kind;
        this.counter = counter;
        this.escritor = escritor;
        this.qtd = qtd;
    }

    public final int kind;
    public final G1.u_2 counter;
    public final Object escritor;
    public final G1.u_2 qtd;

    @Override
    public Object e(Object obj, Object obj2, Object obj3, Object obj4)
    {
        try
        {
            switch (this.kind)
            {
                case 0://CSV
                    long ts = ((Long) obj).longValue();
                    ((Integer) obj2).intValue();
                    int flags = ((Integer) obj3).intValue();
                    byte[] frame = (byte[]) obj4;
                    if ((flags & 0x80) != 0)
                        return s1.n_2.a;
                    G1.u_2 counter = this.counter;
                    // A negative base means nothing has been written yet, so this record's time
                    // becomes zero.
                    if (counter.d < 0)
                        counter.d = ts;
                    String hex = FontSupport.toHex(frame, " ");
                    int length = frame.length;
                    char[] chars = new char[length];
                    int i = 0;
                    // Printable ASCII from 32 to 126 is kept and anything else becomes a dot, e.g.
                    // bytes 0x41 0x0A give "A.".
                    while (i < length)
                    {
                        char c;
                        int value = frame[i] & 255;
                        if (32 <= value && value < 127)
                            c = (char) value;
                        else
                            c = '.';
                        chars[i] = c;
                        i++;
                    }
                    String texto = new String(chars);
                    u1.b_2 flagList = new u1.b_2(10);
                    // Bit 2 adds ERRO and bit 4 adds INIT; the labels are then passed on with "+"
                    // as the separator.
                    if ((flags & 2) != 0)
                        flagList.add("ERRO");
                    if ((flags & 4) != 0)
                        flagList.add("INIT");
                    flagList.f();
                    flagList.f = true;
                    if (flagList.e <= 0)
                        flagList = u1.b_2.g;
                    String flagsText = t1.k_2.B(flagList, "+", null, null, null, 62);
                    String resumo = FrameDecoder.describeFrame(frame);
                    StringBuilder sbF = new StringBuilder();
                    // Prints seconds since the base with six decimals under Locale.US, so the
                    // decimal point never collides with the ; separator; e.g. 1500000 after the
                    // base gives 1.500000.
                    sbF.append(String.format(Locale.US, "%.6f;%s;%s;%s;%s\n", (ts - counter.d) / 1000000.0, hex, texto, flagsText, O1.m_2.e0(resumo, ';', ',')));// o resumo não pode conter o separador ';'
                    ((BufferedWriter) this.escritor).write(sbF.toString());
                    qtd.d++;
                    return s1.n_2.a;
                default://pcap
                    long ts2 = ((Long) obj).longValue();
                    ((Integer) obj2).intValue();
                    int flags2 = ((Integer) obj3).intValue();
                    byte[] frame2 = (byte[]) obj4;
                    if ((flags2 & 0x80) != 0)
                        return s1.n_2.a;
                    G1.u_2 counterDt = this.counter;
                    if (counterDt.d < 0)
                        counterDt.d = ts2;
                    long dt = ts2 - counterDt.d;// instante relativo ao primeiro registro
                    byte[] header = new byte[16];
                    // Builds the pcap per-packet header: seconds and microseconds of dt, treating
                    // timestamps as microseconds, then the captured and original lengths, both set
                    // to the full frame length. For example, dt 2500000 gives 2 and 500000.
                    LittleEndian.putInt32(header, 0, dt / 1000000);
                    LittleEndian.putInt32(header, 4, dt % 1000000);
                    LittleEndian.putInt32(header, 8, frame2.length);
                    LittleEndian.putInt32(header, 12, frame2.length);
                    ((OutputStream) this.escritor).write(header);
                    ((OutputStream) this.escritor).write(frame2);
                    // Counted only after both the header and the data have been written.
                    qtd.d++;
                    return s1.n_2.a;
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
