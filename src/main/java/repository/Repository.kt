package repository

/** The marketing SDK's store of [T] items (written from its callers); [R] names its query results. */
interface Repository<T, R> {
    fun add(item: T)
}
