package app.injection

import addressing.AddressMapper
import suggestions.bookedaddress.BookedAddressStorage
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import app.preferences.TypedPreferences
import userprefs.UserPreferencesHolder

class UserPreferencesModule : DiModule {
  companion object {
    /**
     * Stores booked addresses in the typed user preferences. The injected ioDispatcher becomes the
     * storage's defaultDispatcher.
     */
    @JvmStatic
    fun provideBookedAddressStorage(
      module: UserPreferencesHolder,
      userPreferences: TypedPreferences,
      mapper: AddressMapper,
      ioDispatcher: CoroutineDispatcher,
    ): BookedAddressStorage =
      BookedAddressStorage(
        prefs = userPreferences,
        addressMapper = mapper,
        defaultDispatcher = ioDispatcher,
      )
  }
}
