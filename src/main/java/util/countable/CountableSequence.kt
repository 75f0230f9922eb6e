package util.countable

/**
 * Common interface for types that expose a sequence of items and want to have a [count] property for free.
 */
interface CountableSequence<T> {

    fun getItems(): Sequence<T>

    /**
     * Recomputed on every read by walking the whole sequence; nothing is cached.
     */
    val count: Int
        get() = getItems().count()

}
