// Stands in for Compose's Composer.Empty marker type under a made-up name.
package runtime;

public class EmptyValue extends EmptySlot implements RuntimeMarker {
}
