package app.tripmap

import app.tripmap.state.TripMapStateRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A plain holder that passes these three dependencies together; it has no behaviour of its own.
 */
internal class TripMapDependencies3(
    val tripMapStateRepository: TripMapStateRepository,
    val getCustomerLocation: ConfigProvider,
    val defaultDispatcher: CoroutineDispatcher,
)
