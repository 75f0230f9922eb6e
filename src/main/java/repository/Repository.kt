package repository

/** The marketing SDK's store of [T] items; [R] names its query results. */
interface Repository<T, R> {
    fun add(item: T)
}
