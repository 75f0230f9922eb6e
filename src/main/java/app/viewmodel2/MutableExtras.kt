/*
 * Copies the initial extras' entries at construction, then lets callers read and overwrite entries
 * by typed key.
 */
package app.viewmodel2

class MutableExtras(
    initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {
    init {
        this.map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
