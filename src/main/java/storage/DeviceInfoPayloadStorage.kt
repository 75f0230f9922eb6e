package storage

/**
 * One stored value of the marketing SDK (a token or state string), read and replaced whole.
 */
interface DeviceInfoPayloadStorage<T> {
    fun get(): T

    fun set(value: T)

    fun remove()
}
