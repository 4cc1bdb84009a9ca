// Stand-in: activity-compose's key factory for rememberLauncherForActivityResult under a made-up name: a random UUID.
package result;

public final class ExportedFile {
    public static final kotlin.jvm.functions.Function0<Object> keyFactory = () -> java.util.UUID.randomUUID().toString();
}
