// Stands in for Compose's rememberComposableLambda under a made-up name (lambdas.LambdaFactory's create).
package composables;

public final class LambdaFactory extends lambdas.LambdaFactory {
}
