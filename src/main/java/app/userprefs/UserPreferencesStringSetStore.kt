/*
 * Keeps one string set in Preferences under StoredStringSetKeys.key and mirrors it in the values
 * StateFlow. Every write runs under a shared Mutex and then re-reads the stored set into values,
 * so the flow shows what Preferences holds after each change. On construction a background
 * coroutine prunes the stored set to the class names in PendingActivityActions.pending.
 */
package app.userprefs

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import app.prefkeys.StoredStringSetKeys
import app.preferences.Preferences
import app.util.registry.PendingActivityActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class UserPreferencesStringSetStore(
    private val userPreferences: Preferences,
    private val ioDispatcher: CoroutineDispatcher
) : StoredStringSetStore {

    /**
     * Seeded synchronously from Preferences, so collectors see the stored set before the init
     * pruning finishes.
     */
    override val values = MutableStateFlow(userPreferences.getStringSet(StoredStringSetKeys.key))
    private val mutex = Mutex()

    init {
        createCoroutineScope(ioDispatcher).launch {
            // Keep only stored values that still match a known entry
            val currentActivityClasses =
                PendingActivityActions.pending.map { it.className }.toSet()
            mutex.withLock {
                transformStoredStringSet {
                    intersect(currentActivityClasses)
                }
                values.value = userPreferences.getStringSet(StoredStringSetKeys.key)
            }
        }
    }

    /**
     * Read-modify-write that copies the stored set, applies transform, removes the key and writes
     * the result back; callers hold mutex so no other write lands between the read and the write.
     */
    private fun transformStoredStringSet(transform: MutableSet<String>.() -> Set<String>) {
        val storedSet = userPreferences.getStringSet(StoredStringSetKeys.key)
            .toMutableSet()
        val newValue = storedSet.transform()
        userPreferences.remove(StoredStringSetKeys.key, false)
        userPreferences.appendStringSet(StoredStringSetKeys.key, newValue, Int.MAX_VALUE)
    }

    override suspend fun removeValue(value: String) {
        withContext(ioDispatcher) {
            mutex.withLock {
                transformStoredStringSet {
                    apply { remove(value) }
                }
                values.value = userPreferences.getStringSet(StoredStringSetKeys.key)
            }
        }
    }

    override suspend fun addValue(value: String) = withContext(ioDispatcher) {
        mutex.withLock {
            // Appends directly instead of going through transformStoredStringSet, then refreshes
            // values from storage.
            userPreferences.appendString(StoredStringSetKeys.key, value, Int.MAX_VALUE)
            values.value = userPreferences.getStringSet(StoredStringSetKeys.key)
        }
    }
}
