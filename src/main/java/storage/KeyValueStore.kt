package storage

/** The marketing SDK's persistent string store. */
interface KeyValueStore {
    fun putString(key: String, value: String)
}
