/*
 * Builds the status sentence shown to the user from partsOnPhone, totalParts and bytesOnPhone,
 * telling whether the copy is complete or how far along it is.
 */
package app.canlog;

import java.util.Arrays;

public final class TransferStatus {
    public final int partsOnPhone;
    public final long bytesOnPhone;
    public final int totalParts;

    /**
     * The arguments come in the order parts, total, bytes, which differs from the order of the
     * fields.
     */
    public TransferStatus(int partsOnPhone, int totalParts, long bytesOnPhone) {
        this.partsOnPhone = partsOnPhone;
        this.bytesOnPhone = bytesOnPhone;
        this.totalParts = totalParts;
    }

    public String describe() {
        int partes = this.partsOnPhone;
        int total = this.totalParts;
        // Having as many parts as the total, or more, counts as complete, so 0 of 0 also reports
        // the copy as done.
        if (partes >= total) {
            String palavra = total == 1 ? "parte" : "partes";
            return "A c\u00f3pia j\u00e1 est\u00e1 no celular (" + total + " " + palavra
                    + "): Enviar ou Exportar n\u00e3o baixa de novo.";
        }
        long restante = this.bytesOnPhone;
        String baixado = "No celular: " + partes + " de " + total + " " + "partes";
        // Adds nothing when bytesOnPhone is zero or negative; below 1048576 it shows whole KB, so
        // 524288 gives 512 KB, and otherwise MB to one decimal, so 3145728 gives 3.0 MB.
        String quantoFalta = restante <= 0L ? "" : B.m_2.g(
                " (mais ",
                restante < 1048576L
                        ? (restante / 1024) + " KB"
                        : String.format("%.1f MB",
                        Arrays.copyOf(new Object[]{Double.valueOf((double) restante / 1.048576E6)}, 1)),
                " da pr\u00f3xima)");
        return baixado + quantoFalta
                + ". Enviar ou Exportar continua de onde parou.";
    }
}
