// Stands in for Compose's rememberComposableLambda under a made-up name (LambdaFactory's create).
package lambdas;

public final class ComposableLambdas extends LambdaFactory {
}
