// Stand-in: androidx.activity's ActivityResultRegistryOwner under a made-up name.
package registry;

public interface RegistryOwner {
}
