/*
 * Bundles the preferences store that SetBusinessTrip writes trip flags into, together with a
 * dispatcher.
 */
package businesstrip

import kotlinx.coroutines.CoroutineDispatcher
import app.preferences.TypedPreferences

class BusinessTripWriter(
    val userPreferences: TypedPreferences, val defaultDispatcher: CoroutineDispatcher
)
