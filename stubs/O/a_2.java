// Stands in for Compose's ComposableLambdaImpl under its R8 name.
package O;

public final class a_2 extends lambdas.ThemeColors {
    public a_2(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
