// Stand-ins for lifecycle's CreationExtras (Extras, EMPTY) and MutableCreationExtras under made-up names; StoreHolder hands their entries on as real CreationExtras.
package app.extras

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

abstract class Extras {
    abstract val map: MutableMap<CreationExtras.Key<*>, Any?>

    @Suppress("UNCHECKED_CAST")
    fun toCreationExtras() = MutableCreationExtras().apply { map.forEach { (k, v) -> set(k as CreationExtras.Key<Any?>, v) } }
}

class MutableExtras(initial: Extras?) : Extras() {
    override val map: MutableMap<CreationExtras.Key<*>, Any?> = HashMap(initial?.map ?: emptyMap())
}

object ExtrasHolder {
    @JvmField val EMPTY: Extras = MutableExtras(null)
}
