/*
 * Immutable record of one analysis: the source model, the text, the identifier array, a start and
 * end time, whether it completed, the token usage and a ratio.
 */
package app.agent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public final class AnalysisRequest {
    public final ModelInfo source;
    public final String text;
    public final JSONArray identifiers;
    public final long startTime;
    public final long endTime;
    public final boolean complete;
    public final Usage usage;
    public final double ratio;

    /**
     * Text, identifiers and usage must be non-null, or construction throws; source may be null.
     */
    public AnalysisRequest(ModelInfo source, String texto, JSONArray identificadores, long startTime, long endTime, boolean complete, Usage uso, double ratio) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        Intrinsics.checkNotNullParameter(identificadores, "identificadores");
        Intrinsics.checkNotNullParameter(uso, "uso");
        this.source = source;
        this.text = texto;
        this.identifiers = identificadores;
        this.startTime = startTime;
        this.endTime = endTime;
        this.complete = complete;
        this.usage = uso;
        this.ratio = ratio;
    }
}
