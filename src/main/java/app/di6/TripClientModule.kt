/*
 * Chooses the booking parameters source by the mockDataEnabled debug flag. A stub repository is
 * used when the flag is set, and otherwise a remote repository over an API client from the network
 * client factory.
 */
package app.di6

import app.config.SettingsReader
import app.debug.config.DebugFlags
import app.network2.NetworkClientFactory
import trip.bookingparameters.BookingParametersSource
import trip.bookingparameters.RemoteBookingParametersRepository
import trip.bookingparameters.StubBookingParametersRepository
import trip.bookingparameters.ZalroNorParametersApiClient

internal class TripClientModule {

    fun provideTripClient(
        configProvider: SettingsReader,
        clientFactory: NetworkClientFactory
    ): BookingParametersSource =
        if (configProvider.readValue(DebugFlags.mockDataEnabled)) {
            StubBookingParametersRepository()
        } else {
            // The API client is only created in the non-mock branch, so providing the stub never
            // touches the network client factory.
            val apiClient = clientFactory.createClient(
                ZalroNorParametersApiClient.service
            )

            RemoteBookingParametersRepository(
                zalroNorParametersApiClient = apiClient
            )
        }
}
