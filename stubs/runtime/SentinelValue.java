// Stands in for Compose's marker objects under a made-up name: the empty-slot marker's type (Composer.Empty) and the mutation policy.
package runtime;

public class SentinelValue {
    public static final SentinelValue policy = new SentinelValue();
}
