/*
 * Splits decoded records by the value of their second argument. Kinds 0 and 1 behave alike: they
 * pass records whose second argument equals 254 to a text visitor and decode the data bytes as a
 * string. Any other kind passes every other record, unchanged, to a frame visitor. The sink field
 * must hold the visitor type that the kind expects, or the cast fails.
 */
package app.canlog;

import java.io.Serializable;

/** Separa as linhas de texto (registro 254) dos frames. */
public final class FrameDispatcher implements F1.h_2 {

    public FrameDispatcher(kotlin.Function consultorTb, int kind)
    {
        this.kind = kind;
        this.sink = consultorTb;
    }

    public final int kind;
    public final kotlin.Function sink;

    @Override
    public Object d(Object l, Object num, Object num2, Object obj, Object serializable)
    {
        int flags = (Integer) num;
        Long id = (Long) obj;
        byte[] data = (byte[]) serializable;
        switch (this.kind)
        {
            case 0:// registro 254 é uma linha de texto
                id.longValue();
                if (flags == 254)
                {
                    ((F1.e_2) this.sink).g(l, new String(data, O1.a_2.a));
                    return s1.n_2.a;
                }
                return s1.n_2.a;
            case 1:// registro 254 é uma linha de texto
                id.longValue();
                if (flags == 254)
                {
                    ((F1.e_2) this.sink).g(l, new String(data, O1.a_2.a));
                    return s1.n_2.a;
                }
                return s1.n_2.a;
            default:
                // os demais registros são frames
                id.longValue();
                // All five arguments are forwarded as received, so the frame visitor sees the same
                // argument order.
                if (flags != 254)
                    ((F1.h_2) this.sink).d(l, num, num2, id, data);
                return s1.n_2.a;
        }
    }

}
