/*
 * Formats one decoded frame per call into the output that kind picks: 0 writes a CSV row, 1 a
 * candump-style line and 2 a Vector ASC line. Each of these writes to the BufferedWriter in out,
 * with times relative to the source's start time. Any other kind writes nothing and instead treats
 * source and out as holders for the first and last timestamp seen. Every kind increments the
 * shared counter for each frame it accepts, and LogExporter returns that count as the frame total.
 * The second argument is written as the bus number and the third is read as flag bits.
 */
package app.canlog;

import app.core.FontSupport;
import java.io.BufferedWriter;
import java.io.Writer;
import java.util.Locale;

/**
 * Grava cada frame no formato de saída escolhido; os demais tipos só contam os
 * frames e guardam o primeiro e o último instante.
 */
public final class FrameWriter implements F1.h_2 {

    public FrameWriter(G1.u_2 counter, Object source, Object out, int kind)
    {
        this.kind = kind;
        this.counter = counter;
        this.source = source;
        this.out = out;
    }

    public final int kind;
    public final G1.u_2 counter;
    public final Object source;
    public final Object out;

    @Override
    public Object d(Object l, Object bus, Object flagBits, Object obj, Object serializable)
    {
        try
        {
            final long ts = (Long) l;
            Integer num = (Integer) bus;
            Integer num2 = (Integer) flagBits;
            int flags;
            int flags2;
            ((Long) obj).longValue();
            byte[] data = (byte[]) serializable;
            switch (this.kind)
            {
                case 0://CSV
                    flags = num.intValue();
                    flags2 = num2.intValue();
                    // Bit 0x40 marks an error frame; CSV and candump skip it without counting it,
                    // while ASC writes it and counts it.
                    if ((flags2 & 0x40) != 0)
                        return s1.n_2.a;//quadro de erro não entra
                    this.counter.d++;
                    // The time stays in raw timestamp units and is not converted to seconds.
                    String stamp = String.valueOf(ts - ((FrameSource) this.source).getStartTime());
                    // Extended is bit 1 and Dir is always Rx; e.g. id 0x1A2 is written as
                    // 000001A2.
                    StringBuilder sb = new StringBuilder(stamp).append(",").append(String.format("%08X", ((Long) obj).longValue())).append(",").append((flags2 & 1) != 0).append(",Rx,").append(flags).append(",").append(data.length);
                    Writer writer = (BufferedWriter) this.out;
                    writer.write(sb.toString());
                    // There are always eight D columns so every row has the same width: 3 data
                    // bytes give 3 hex values and then 5 empty fields, and bytes past the eighth
                    // are not written.
                    for (int i = 0; i < 8; i++)
                    {
                        writer.write(",");
                        if (i < data.length)
                        {
                            writer.write(String.format("%02X", Byte.valueOf(data[i])));
                        }
                    }
                    writer.write("\n");
                    return s1.n_2.a;
                case 1://linhas no formato candump
                    flags = num.intValue();
                    flags2 = num2.intValue();
                    if ((flags2 & 0x40) != 0)
                        return s1.n_2.a;
                    this.counter.d++;
                    // rel is split into whole units of 1000000 and a six-digit remainder, e.g.
                    // 1234567 prints as (1.234567).
                    long rel = ts - ((FrameSource) this.source).getStartTime();
                    String idtexto;
                    // Bit 1 selects an 8-digit extended id, otherwise 3 digits are used, e.g.
                    // 0x1A2 prints as 1A2.
                    if ((flags2 & 1) != 0)
                    {
                        idtexto = String.format("%08X", ((Long) obj).longValue());
                    } else
                        idtexto = String.format("%03X", ((Long) obj).longValue());
                    String texto;
                    // Bit 2 writes R with no data. Bit 4 writes a leading # and one hex digit
                    // built from bit 8 (value 1) and bit 0x10 (value 2), so with both set the line
                    // shows #3 after the id's own #.
                    if ((flags2 & 2) != 0)
                    {
                        texto = "R";
                    } else if ((flags2 & 4) != 0)
                    {
                        int flags3 = ((flags2 & 8) != 0 ? 1 : 0) | ((flags2 & 0x10) != 0 ? 2 : 0);
                        texto = "#" + String.format("%X", flags3) + FontSupport.toHex(data, "");
                    } else
                        texto = FontSupport.toHex(data, "");
                    ((BufferedWriter) this.out).write(String.format("(" + (rel / 1000000) + ".%06d) can" + flags + " " + idtexto + "#" + texto + "\n", rel % 1000000));
                    return s1.n_2.a;
                case 2://ASC da Vector
                    flags = num.intValue();
                    flags2 = num2.intValue();
                    this.counter.d++;
                    // Subtracts as integers first, then divides by 1E06 to print seconds with six
                    // decimals; Locale.US keeps the decimal point the same whatever the device
                    // locale.
                    double relJanela = (ts - ((FrameSource) this.source).getStartTime()) / 1E06;
                    // The channel is printed as bus plus one, so bus 0 appears as 1.
                    if ((flags2 & 0x40) != 0)
                        ((BufferedWriter) this.out).write(String.format(Locale.US, "%11.6f %d  ErrorFrame\n", relJanela, Integer.valueOf(flags + 1)));
                    else
                    {
                        // The id is hex without padding, with x appended for extended ids.
                        String id = String.format("%X", ((Long) obj).longValue()) + ((flags2 & 1) != 0 ? "x" : "");
                        if ((flags2 & 2) != 0)
                            ((BufferedWriter) this.out).write(String.format(Locale.US, "%11.6f %d  %-15s Rx   r\n", relJanela, Integer.valueOf(flags + 1), id));
                        else
                            ((BufferedWriter) this.out).write(String.format(Locale.US, "%11.6f %d  %-15s Rx   d %d %s\n", relJanela, Integer.valueOf(flags + 1), id, Integer.valueOf(data.length), FontSupport.toHex(data, " ")));
                    }
                    return s1.n_2.a;
                default:
                    G1.u_2 counter = this.counter;
                    // A zero count means this is the first frame, so its time is kept as the first
                    // timestamp.
                    if (counter.d == 0)
                        ((G1.u_2) this.source).d = ts;
                    // The last-timestamp holder is overwritten on every frame, so it ends with the
                    // final frame's time.
                    counter.d++;
                    ((G1.u_2) this.out).d = ts;
                    return s1.n_2.a;
            }
        }
        catch (Throwable t)
        {
            // Checked exceptions from the writer pass through unwrapped.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
