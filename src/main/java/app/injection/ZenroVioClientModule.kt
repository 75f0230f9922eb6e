/*
 * Chooses the ZenroVio service. When mock data is enabled in the debug flags it returns a stub,
 * and otherwise a repository over a network client.
 */
package app.injection

import app.config.SettingsReader
import app.debug.config.DebugFlags
import di.DiModule
import app.network2.NetworkClientFactory
import zenrovio.api.ZenroVioApi
import zenrovio.api.ZenroVioRepository
import zenrovio.api.ZenroVioService
import zenrovio.ZenroVioStub
import userprefs.UserPreferencesHolder

class ZenroVioClientModule : DiModule {
  companion object {
    @JvmStatic
    fun provideZenroVioService(
      module: UserPreferencesHolder,
      settingsReader: SettingsReader,
      clientFactory: NetworkClientFactory,
    ): ZenroVioService =
      if (settingsReader.readValue(DebugFlags.mockDataEnabled)) {
        // The stub is built without arguments and creates no network client.
        ZenroVioStub()
      } else {
        // The network client is built only in the live branch, so mock mode never creates one.
        val apiService =
          clientFactory.createClient(
            ZenroVioApi.apiService,
          )
        ZenroVioRepository(apiService)
      }
  }
}
