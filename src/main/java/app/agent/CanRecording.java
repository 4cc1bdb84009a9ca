package app.agent;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

/**
 * Only the usage is required; frames and name may be null.
 */
public final class CanRecording {
    public final JSONArray frames;
    public final String name;
    public final Usage usage;

    public CanRecording(JSONArray frames, String name, Usage uso) {
        Intrinsics.checkNotNullParameter(uso, "uso");
        this.frames = frames;
        this.name = name;
        this.usage = uso;
    }
}
