/*
 * Acts as a two-argument callback whose kind is fixed by the constructor used. The first
 * constructor writes text lines into a CSV, with times relative to a PartList's start time, and
 * counts them. The second renders LoggerScreen with the three stored view models for the composer
 * it is given. state, source and target hold different types for each kind, so each field is cast
 * only in its own branch.
 */
package app.canlog;

import java.io.BufferedWriter;

import app.recording.BttCanViewModel;
import app.recording.CloudViewModel;
import app.recording.LoggerScreensKt;
import app.recording.LoggerViewModel;

/** Tipo 0: grava uma linha de texto no CSV. Tipo 1: desenha a tela do logger. */
public final class TextLineWriter implements F1.e_2 {

    public TextLineWriter(G1.u_2 counter, PartList arquivo, BufferedWriter out)
    {
        this.kind = 0;
        this.state = counter;
        this.source = arquivo;
        this.target = out;
    }

    public TextLineWriter(LoggerViewModel viewModel, BttCanViewModel bttCan, CloudViewModel cloud, int options)
    {
        this.kind = 1;
        this.state = viewModel;
        this.source = bttCan;
        this.target = cloud;
    }

    public final int kind;
    public final Object state;
    public final Object source;
    public final Object target;

    @Override
    public Object g(Object obj, Object obj2)
    {
        try
        {
            switch (this.kind)
            {
                case 0:
                    long ts = ((Long) obj).longValue();
                    String texto = (String) obj2;
                    G1.j_2.e(texto, "texto");
                    ((G1.u_2) this.state).d++;
                    long rel = ts - ((PartList) this.source).getStartTime();
                    // instante anterior ao início do registro vira zero
                    if (rel < 0)
                        rel = 0;
                    BufferedWriter out = (BufferedWriter) this.target;
                    // Writes seconds, a dot and a six-digit remainder, e.g. rel 2000050 becomes
                    // 2.000050.
                    out.write(String.valueOf(rel / 1000000));
                    out.write(".");
                    out.write(String.format("%06d", rel % 1000000));
                    // The text is wrapped in double quotes after a comma, so commas inside it stay
                    // in one field.
                    out.write(",\"" + O1.m_2.f0(texto, "\"", "\"\"") + "\"\n");
                    return s1.n_2.a;
                default:
                    G.p_2 composer = (G.p_2) obj;
                    ((Integer) obj2).intValue();
                    int changed = G.d_2.T(1);
                    LoggerScreensKt.LoggerScreen((LoggerViewModel) this.state, (BttCanViewModel) this.source, (CloudViewModel) this.target, composer, changed);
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
