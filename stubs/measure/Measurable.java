// Stand-in: Compose's Measurable under a made-up name.
package measure;

public interface Measurable {
    Object measure(long constraints);
}
