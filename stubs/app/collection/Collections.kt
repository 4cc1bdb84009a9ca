// Stand-ins for androidx.collection internals under made-up names: MutableScatterMap (LongArrayHolder), MutableScatterSet (ScopeSet), LongSparseArray (LongKeyedArray) and their markers.
package app.collection

/** The mark of a removed LongKeyedArray value. */
object ArrayMarkers {
    @JvmField val DELETED = Any()
}

object ScatterDefaults {
    /** A metadata group whose eight slots are empty. */
    const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
}

class ScopeSet : LinkedHashSet<Any?>()

/**
 * A map on slot arrays: metadata holds one control byte per slot, 0x00 full and 0x80 empty, eight to a
 * long; capacity is 8 * (metadata.size - 1) - 1 slots.
 */
class LongArrayHolder {
    @JvmField var keys = arrayOfNulls<Any?>(7)
    @JvmField var values = arrayOfNulls<Any?>(7)
    @JvmField var metadata = LongArray(2) { ScatterDefaults.EMPTY_GROUP }

    private fun full(i: Int) = (metadata[i shr 3] ushr ((i and 7) shl 3) and 0xff) < 128

    private fun mark(i: Int, b: Long) {
        val s = (i and 7) shl 3
        metadata[i shr 3] = metadata[i shr 3] and (0xffL shl s).inv() or (b shl s)
    }

    private fun find(key: Any?) = keys.indices.firstOrNull { full(it) && keys[it] == key } ?: -1

    operator fun get(key: Any?): Any? = find(key).let { if (it < 0) null else values[it] }

    /** The slot of key, or the inverse of a free slot now marked full for it. */
    fun indexForInsert(key: Any?): Int {
        val i = find(key)
        if (i >= 0) return i
        var free = keys.indices.firstOrNull { !full(it) }
        if (free == null) {
            val k = keys
            val v = values
            keys = arrayOfNulls(k.size * 2 + 1)
            values = arrayOfNulls(keys.size)
            metadata = LongArray((keys.size + 1) / 8 + 1) { ScatterDefaults.EMPTY_GROUP }
            for (j in k.indices) {
                mark(j, 0)
                keys[j] = k[j]
                values[j] = v[j]
            }
            free = k.size
        }
        mark(free, 0)
        return free.inv()
    }

    fun remove(key: Any?): Any? = find(key).let { if (it < 0) null else removeValueAt(it) }

    fun removeValueAt(index: Int): Any? {
        val v = values[index]
        mark(index, 0x80)
        keys[index] = null
        values[index] = null
        return v
    }
}

/** Values kept by long key in key order; removed ones are marked DELETED until compacted. */
class LongKeyedArray(capacity: Int) {
    @JvmField var keys = LongArray(capacity)
    @JvmField var values = arrayOfNulls<Any?>(capacity)
    @JvmField var size = 0
    @JvmField var hasGarbage = false

    fun put(key: Long, value: Any?) {
        if (hasGarbage) {
            var n = 0
            for (i in 0 until size) if (values[i] !== ArrayMarkers.DELETED) {
                keys[n] = keys[i]
                values[n++] = values[i]
            }
            for (i in n until size) values[i] = null
            size = n
            hasGarbage = false
        }
        var i = app.search.BinarySearch.search(keys, size, key)
        if (i >= 0) {
            values[i] = value
            return
        }
        i = i.inv()
        if (size == keys.size) {
            keys = keys.copyOf(size * 2 + 1)
            values = values.copyOf(size * 2 + 1)
        }
        System.arraycopy(keys, i, keys, i + 1, size - i)
        System.arraycopy(values, i, values, i + 1, size - i)
        keys[i] = key
        values[i] = value
        size++
    }
}
