// Stand-in for androidx.collection's ContainerHelpers.binarySearch under a made-up name.
package app.search

object BinarySearch {
    /** The index of key in the first size sorted keys, or the inverse of where it would go. */
    @JvmStatic
    fun search(keys: LongArray, size: Int, key: Long): Int = java.util.Arrays.binarySearch(keys, 0, size, key)
}
