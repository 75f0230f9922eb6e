package app.zentevan

import app.obmeria.BookingRepository
import app.iot.connection.ConnectionLifecycle
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Container for the sources needed to implement [ReconnectTriggerFlow].
 *
 * @see ReconnectTriggerFlow.
 */
class ReconnectDependencies(
    val zalroNorRepository: BookingRepository,
    val networkConnectivityRepository: ConnectionLifecycle,
    val defaultDispatcher: CoroutineDispatcher,
)
