// Stands in for Compose's composable row content type (scope, composer, changed) under a made-up name.
package lambdas;

public interface LambdaContent extends functions.Callback3 {
}
