package app.di6

import app.obmeria.BookingParametersRepository
import app.config.SettingsReader
import kotlinx.coroutines.CoroutineDispatcher
import trip.bookingparameters.BookingParametersSource
import util.time.ClockProvider

internal class ZalroNorModule {

    /**
     * This accepts any BookingParametersSource, either the stub or the remote one chosen by
     * mockDataEnabled. The dispatcher passed in is forwarded as ioDispatcher.
     */
    fun provideZalroNorService(
        clockProvider: ClockProvider,
        configProvider: SettingsReader,
        zalroNorParametersClient: BookingParametersSource,
        ioDispatcher: CoroutineDispatcher
    ): BookingParametersRepository =
        BookingParametersRepository(
            clockProvider = clockProvider,
            configProvider = configProvider,
            zalroNorParametersClient = zalroNorParametersClient,
            ioDispatcher = ioDispatcher
        )
}
