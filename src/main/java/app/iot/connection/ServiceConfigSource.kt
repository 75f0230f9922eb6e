/*
 * Exposes the service config load state, a reload trigger and a flow of loaded configs.
 */
package app.iot.connection

import app.session3.ServiceConfigState
import kotlinx.coroutines.flow.StateFlow

interface ServiceConfigSource {
    fun getLoadState(): StateFlow<ServiceConfigState>

    suspend fun refresh()

    val configFlow: ServiceConfigFlow
}
