// Stand-in for androidx.core's Pools.SynchronizedPool under a made-up name: keeps at most maxSize released objects.
package app.pool

class PoolHolder(@JvmField val maxSize: Int) {
    private val items = ArrayDeque<Any>()

    @Synchronized fun acquire(): Any? = items.removeLastOrNull()

    @Synchronized fun release(item: Any) = items.size < maxSize && items.add(item)
}
