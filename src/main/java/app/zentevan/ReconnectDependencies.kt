package app.zentevan

import app.obmeria.BookingRepository
import app.iot.connection.ConnectionLifecycle
import rj0.b0_2

/**
 * Container for the sources needed to implement [ReconnectTriggerFlow].
 *
 * @see ReconnectTriggerFlow.
 */
class ReconnectDependencies(
    val zalroNorRepository: BookingRepository,
    val networkConnectivityRepository: ConnectionLifecycle,
    val defaultDispatcher: b0_2,
)
