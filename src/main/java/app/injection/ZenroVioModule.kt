/*
 * Builds the suggestions repository from the settings, the booked address store, the ZenroVio
 * service and a dispatcher.
 */
package app.injection

import suggestions.bookedaddress.BookedAddressStore
import app.config.SettingsReader
import di.DiModule
import kotlinx.coroutines.CoroutineDispatcher
import trip.suggestions.repository.SuggestionsRepositoryImpl
import zenrovio.api.ZenroVioService
import trip.preferences.UserPreferencesHolder

class ZenroVioModule : DiModule {
  companion object {
    /**
     * The arguments are passed by position in the order of the constructor. The return type is the
     * concrete SuggestionsRepositoryImpl.
     */
    @JvmStatic
    fun provideSuggestionsRepository(
      module: UserPreferencesHolder,
      settingsReader: SettingsReader,
      bookedAddressStorage: BookedAddressStore,
      zenroVioClient: ZenroVioService,
      defaultDispatcher: CoroutineDispatcher,
    ): SuggestionsRepositoryImpl =
      SuggestionsRepositoryImpl(settingsReader, bookedAddressStorage, zenroVioClient, defaultDispatcher)
  }
}
