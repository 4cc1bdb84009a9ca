// Stand-in: androidx.activity's ActivityResultRegistry under a made-up name: result callbacks by key.
package activity;

public class Registry {
    public final java.util.HashMap<String, Object> callbacks = new java.util.HashMap<>();
}
