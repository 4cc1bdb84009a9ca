// Stand-in: an ActivityResultRegistryOwner (androidx.activity) under a made-up name: its registry.
package activity;

public class CarConnection implements registry.RegistryOwner {
    public Registry registry = new Registry();
}
