// Stand-ins for Compose runtime functions under made-up names, on the renderer's composer: Updater.set, rememberCoroutineScope, mutableIntStateOf, rememberUpdatedState, SideEffect; derivedStateOf (DerivedState, read anew each time), the empty-slot marker and structural policy (RuntimeMarker, RememberedValues), and the scope holder.
package runtime

interface RuntimeMarker {
    companion object {
        @JvmField val structural = Any()
    }
}

object RememberedValues {
    @JvmField val empty: RuntimeMarker = G.l_2.a
}

class DerivedState(private val calculation: () -> Any?, private val policy: Any?) {
    val value: Any? get() = calculation()
}

class ScopeHolder(@JvmField val scope: kotlinx.coroutines.CoroutineScope)

object RuntimeFunctions {
    @JvmStatic fun applyUpdate(setter: Any?, c: Composer, value: Any?) = Updaters.set(setter, c, value)

    @JvmStatic fun coroutineScopeOf(c: Composer): kotlinx.coroutines.CoroutineScope = c.scope

    @JvmStatic fun intStateOf(value: Int) = IntStateImpl(value)

    @JvmStatic fun rememberUpdated(value: Any?, c: Composer): State =
        (c.remember(0x0bda, arrayOf()) { StateImpl(value) } as StateImpl).also { it.value = value }

    @JvmStatic fun sideEffect(effect: () -> Unit, c: Composer) = c.later(effect)
}
