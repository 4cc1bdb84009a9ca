// Stand-ins for Compose's saveable state under made-up names: the registry of restored values, its composition local, the remembered holder, the updater that keeps it current, and the auto saver.
package saveable

import saver.Saver

class SaveableRegistry(restored: Map<String, Any?>) {
    private val restored = HashMap(restored)

    fun consumeRestored(key: String): Any? = restored.remove(key)
}

object SaveableLocals {
    @JvmField val registry = runtime.StaticLocal(null)
}

object Savers {
    @JvmField val autoSaver = Saver({ it }, { it })
}

class SaveableHolder(
    @JvmField var saver: Saver, @JvmField var registry: SaveableRegistry?, @JvmField var key: String,
    @JvmField var value: Any?, @JvmField var inputs: Array<Any?>,
)

class SaveableUpdater(
    private val holder: SaveableHolder, private val saver: Saver, private val registry: SaveableRegistry?,
    private val key: String, private val value: Any?, private val inputs: Array<Any?>,
) : () -> Unit {
    override fun invoke() {
        holder.saver = saver
        holder.registry = registry
        holder.key = key
        holder.value = value
        holder.inputs = inputs
    }
}
