// Stands in for Compose's State under a made-up name (the top of one chain of state names).
package runtime;

public interface State {
    Object getValue();
}
