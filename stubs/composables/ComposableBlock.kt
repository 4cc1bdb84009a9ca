// Stand-in for a composable content lambda, (composer, changed) -> Unit, under a made-up name.
package composables

typealias ComposableBlock = (runtime.Composer, Int) -> Unit
