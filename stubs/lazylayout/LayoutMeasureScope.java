// Stand-in: foundation's LazyLayoutMeasureScope under a made-up name: the placeables measured per index, the item provider, the content factory and the subcompose scope.
package lazylayout;

import java.util.HashMap;
import java.util.List;

public final class LayoutMeasureScope {
    public final HashMap<Integer, List> placeablesCache = new HashMap<>();
    public app.lazy.ItemProvider itemProvider;
    public ContentFactory contentFactory;
    public Subcompose subcomposeScope;

    public interface ContentFactory {
        functions.BiFunction getContent(Object key, int index, Object contentType);
    }

    public interface Subcompose {
        List subcompose(Object key, Object content);

        units.Direction getLayoutDirection();
    }
}
