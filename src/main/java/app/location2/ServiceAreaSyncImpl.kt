/*
 * On start, resolves the closest service area from the first fresh, non-cached available location
 * and reports it as a marketing event. Locations pass ConsentFlow, LocationFilterFlow and
 * LocationFlow in turn before GetClosestServiceArea.execute receives them with 150000f.
 */
package app.location2

import app.auth.flow.createCoroutineScope
import app.location5.LocationViewModel
import app.marketing.MarketingEvent
import app.marketing.MarketingFacade
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import service.area.usecase.GetClosestServiceArea

class ServiceAreaSyncImpl(
    private val locationRepository: LocationViewModel,
    private val getClosestServiceArea: GetClosestServiceArea,
    private val marketingHelper: MarketingFacade,
    defaultDispatcher: CoroutineDispatcher
) : ServiceAreaSync {

    private val scope = defaultDispatcher.createCoroutineScope()

    override fun start() {
        // Cancels coroutines from an earlier start so only the new lookup runs.
        reset()
        scope.launch {
            // firstOrNull stops after the first result and cancels the upstream chain; an empty
            // result tracks nothing.
            locationRepository.latestState
                .let { locationFlow -> ConsentFlow(locationFlow) }
                .let { consentFlow -> LocationFilterFlow(consentFlow) }
                .let { filterFlow -> LocationFlow(filterFlow) }
                .let { locationFlow ->
                    getClosestServiceArea.execute(
                        locationFlow,
                        150000f
                    )
                }.firstOrNull()
                ?.let {
                    // Only Nearest carries a service area id; any other result becomes
                    // MarketingEvent.DEFAULT.
                    when (it) {
                        is GetClosestServiceArea.Found.Nearest -> {
                            MarketingEvent.ServiceArea(it.serviceArea.id)
                        }
                        else -> {
                            MarketingEvent.DEFAULT
                        }
                    }
                }?.let {
                    marketingHelper.trackEvent(it)
                }
        }
    }

    override fun reset() {
        // Leaves the scope active, so start can launch again.
        scope.coroutineContext.cancelChildren()
    }
}
