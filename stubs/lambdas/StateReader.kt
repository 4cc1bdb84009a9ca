// Stand-in under a made-up name for the lambda that reads a state's current value (kind 1).
package lambdas

class StateReader(private val state: runtime.State, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
