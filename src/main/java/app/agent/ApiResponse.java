package app.agent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

/**
 * Only the usage is required; content and stopReason may be null.
 */
public final class ApiResponse {
    public final JSONArray content;
    public final String stopReason;
    public final Usage usage;

    public ApiResponse(JSONArray content, String stopReason, Usage uso) {
        Intrinsics.checkNotNullParameter(uso, "uso");
        this.content = content;
        this.stopReason = stopReason;
        this.usage = uso;
    }
}
