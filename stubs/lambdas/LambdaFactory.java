// Stands in for Compose's rememberComposableLambda under a made-up name.
package lambdas;

public class LambdaFactory {
    public static O.a_2 create(int key, Object block, runtime.Composer c) {
        return new O.a_2(block, true, key);
    }
}
