/*
 * Collects every pusher sync source into a single list. It also picks the PelbeVo data source,
 * which is a mock when the debug flag is set and is backed by the network otherwise.
 */
package app.injection

import app.pusher2.PusherSyncSource
import app.tripprice.DebugHelper
import app.tripprice.DebugPelbeVoRepository
import app.tripprice.PelbeVoApi
import app.tripprice.PelbeVoRepository
import app.tripprice.PelbeVoSource
import app.config.SettingsReader
import app.debug.config.DebugFlags
import debugmodule.DebugModuleHolder
import dagger.internal.Preconditions
import di.DiModule
import app.network2.NetworkClientFactory
import pusherlist.PusherRepositoriesModule

class RepositoryListModule : DiModule {
  companion object {
    /**
     * The list keeps the order of the parameters and always has twelve entries. A source that is
     * passed twice appears twice. The check that follows throws if the provided value is null.
     */
    @JvmStatic
    fun providePusherRepositories(
      module: PusherRepositoriesModule,
      testMessageRepository: PusherSyncSource<*>,
      tripInfoRepository: PusherSyncSource<*>,
      vehicleLocationRepository: PusherSyncSource<*>,
      tripPaymentVerificationStateRepository: PusherSyncSource<*>,
      feedbackStateRepository: PusherSyncSource<*>,
      missionsStateRepository: PusherSyncSource<*>,
      tippingInfoRepository: PusherSyncSource<*>,
      zenvoMexContractCreationStateRepository: PusherSyncSource<*>,
      prebookingInfoRepository: PusherSyncSource<*>,
      boardingAuthenticationRepository: PusherSyncSource<*>,
      alriRioRepository: PusherSyncSource<*>,
      tripFeeInfoRepository: PusherSyncSource<*>,
    ): List<PusherSyncSource<*>> =
      listOf(
        testMessageRepository,
        tripInfoRepository,
        vehicleLocationRepository,
        tripPaymentVerificationStateRepository,
        feedbackStateRepository,
        missionsStateRepository,
        tippingInfoRepository,
        zenvoMexContractCreationStateRepository,
        prebookingInfoRepository,
        boardingAuthenticationRepository,
        alriRioRepository,
        tripFeeInfoRepository,
      ).also { Preconditions.checkNotNullFromProvides(it) }

    /**
     * The mockDataEnabled flag is read once on each call. A source that was built earlier keeps
     * its branch even when the flag changes later.
     */
    @JvmStatic
    fun providePelbeVoSource(
      module: DebugModuleHolder,
      settingsReader: SettingsReader,
      clientFactory: NetworkClientFactory,
      debugHelper: DebugHelper,
    ): PelbeVoSource =
      if (settingsReader.readValue(DebugFlags.mockDataEnabled)) {
        // The mock branch creates no network client and passes only debugHelper.
        DebugPelbeVoRepository(debugHelper)
      } else {
        // The factory creates the client from PelbeVoApi.api. Both branches share the same
        // debugHelper.
        PelbeVoRepository(
          clientFactory.createClient(PelbeVoApi.api),
          debugHelper,
        )
      }
  }
}
