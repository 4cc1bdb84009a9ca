// Stand-in: Compose's popup id factory under a made-up name: a random UUID.
package popup;

public final class UuidSaver {
    public static final kotlin.jvm.functions.Function0<Object> factory = java.util.UUID::randomUUID;
}
