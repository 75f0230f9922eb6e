/*
 * Provides a BookedAddressStorage built from typed preferences, a Jackson ObjectMapper and an IO
 * dispatcher. A new instance is created on each call.
 */
package app.injection

import com.fasterxml.jackson.databind.ObjectMapper
import suggestions.bookedaddress.BookedAddressStorage
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import app.preferences.TypedPreferences
import trip.preferences.UserPreferencesHolder

class UserPreferencesModule : DiModule {
  companion object {
    /**
     * Named arguments pass each dependency to the storage parameter with the same name.
     */
    @JvmStatic
    fun provideBookedAddressStorage(
      module: UserPreferencesHolder,
      userPreferences: TypedPreferences,
      mapper: ObjectMapper,
      ioDispatcher: CoroutineDispatcher,
    ): BookedAddressStorage =
      BookedAddressStorage(
        userPreferences = userPreferences,
        mapper = mapper,
        ioDispatcher = ioDispatcher,
      )
  }
}
