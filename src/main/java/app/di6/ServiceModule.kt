/*
 * Provides a connection config holder and two services whose implementation depends on the
 * mockDataEnabled debug flag. Local stubs are used when the flag is set, and network-backed
 * clients otherwise. The flag is read on each provide call, so a change affects only instances
 * provided afterwards.
 */
package app.di6

import app.debug.config.DebugFlags
import app.config.SettingsReader
import app.iot.connection.ConnectionConfigHolderImpl
import app.payment2.DebugCallWrapper
import app.payment2.StubTripPaymentClient
import app.payment2.TripPaymentApiClient
import app.payment2.TripPaymentClient
import app.payment2.TripPaymentService
import app.network2.NetworkClientFactory
import app.eltafen.ZalroNorApi
import app.eltafen.ZalroNorClient
import app.eltafen.ZalroNorService
import app.eltafen.ZalroNorServiceImpl

internal class ServiceModule {

    /**
     * Returns a new holder on every call, so two calls never share state.
     */
    fun provideDefaultStore(): ConnectionConfigHolderImpl =
        ConnectionConfigHolderImpl()

    fun provideLocationService(
        configProvider: SettingsReader,
        clientFactory: NetworkClientFactory
    ): ZalroNorService {
        // When mock data is on, the location service is built from settings alone and no network
        // client is created.
        val isMock = configProvider.readValue(DebugFlags.mockDataEnabled)

        return if (isMock) {
            ZalroNorServiceImpl(configProvider)
        } else {
            ZalroNorClient(
                configProvider = configProvider,
                api = clientFactory.createClient(ZalroNorApi.client),
            )
        }
    }

    fun provideDebugAwareService(
        configProvider: SettingsReader,
        clientFactory: NetworkClientFactory,
        debugHelper: DebugCallWrapper
    ): TripPaymentService =
        if (configProvider.readValue(DebugFlags.mockDataEnabled)) {
            // Both payment variants get the same DebugCallWrapper, so debug call handling applies
            // whether or not mock data is enabled.
            StubTripPaymentClient(debugHelper)
        } else {
            TripPaymentClient(
                apiClient = clientFactory.createClient(TripPaymentApiClient.client),
                debugHelper = debugHelper,
            )
        }
}
