package app.collections.iter

/**
 * Values read by position, as the index iterators walk them.
 */
interface IndexedSource<T> {
    fun size(): Int

    fun getInt(index: Int): Int

    fun getObject(index: Int): T
}
