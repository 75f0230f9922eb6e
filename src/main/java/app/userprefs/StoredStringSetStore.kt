/*
 * Observable string set with suspending add and remove operations.
 */
package app.userprefs

import kotlinx.coroutines.flow.StateFlow

interface StoredStringSetStore {
    val values: StateFlow<Set<String>>
    suspend fun removeValue(value: String)
    suspend fun addValue(value: String)
}
