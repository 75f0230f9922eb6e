/*
 * Groups a ServiceConfigSource with a CoroutineDispatcher and declares no behavior of its own.
 */
package app.serviceconfig

import app.iot.connection.ServiceConfigSource
import kotlinx.coroutines.CoroutineDispatcher

class ServiceConfigDependencies(
    private val serviceConfigRepository: ServiceConfigSource,
    private val defaultDispatcher: CoroutineDispatcher
)
