// Stand-in: Compose's ModifierLocalConsumer under a made-up name.
package app.render;

public interface Model {
}
