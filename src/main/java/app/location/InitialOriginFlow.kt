/*
 * Maps each service-area list from the StateFlow to an InitialOrigin, so it emits once for each
 * state value, starting with the current one. A StateFlow never completes, so collecting this flow
 * only ends when the collector cancels, as first() in InitialLocationProvider does.
 */
package app.location

import app.location.InitialLocationProvider.InitialOrigin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import service.area.ServiceArea
import kotlinx.coroutines.flow.StateFlow

class InitialOriginFlow(private val source: StateFlow<List<ServiceArea>>, private val provider: InitialLocationProvider) : Flow<InitialOrigin> {

    override suspend fun collect(collector: FlowCollector<InitialOrigin>) {
        source.collect(object : FlowCollector<List<ServiceArea>> {
            override suspend fun emit(value: List<ServiceArea>) {
                // The first service area is the default one
                val origin: InitialOrigin =
                    value.firstOrNull()?.locationAttributes?.defaultLocation?.let {
                        logging.Logger.d("Initial origin location - returning default location of default service area")
                        InitialOrigin.DefaultLocationOfDefaultServiceArea(it)
                    } ?: run {
                        logging.Logger.d("Initial origin location - returning default location due to lack of default service area")
                        // Reached when the list is empty, or when the first area has no location
                        // attributes or no default location.
                        InitialOrigin.DefaultLocation
                    }
                collector.emit(origin)
            }
        })
    }
}
