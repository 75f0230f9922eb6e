package app.injection

import addressing.AddressMapper
import suggestions.bookedaddress.BookedAddressStorage
import di.DiModule
import rj0.DefaultDispatcher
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
      ioDispatcher: DefaultDispatcher,
    ): BookedAddressStorage =
      BookedAddressStorage(
        prefs = userPreferences,
        addressMapper = mapper,
        defaultDispatcher = ioDispatcher,
      )
  }
}
