// Stands in for foundation's default contentType of LazyListScope.items under a made-up name: no type.
package app.lazy;

public final class Unit {
    public static final functions.FontCallback DEFAULT = new functions.FontCallback() {
        @Override
        public Object invoke(Object index) {
            return null;
        }
    };
}
