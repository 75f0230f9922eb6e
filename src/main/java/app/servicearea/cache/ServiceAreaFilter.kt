package app.servicearea.cache

import io.reactivex.rxjava3.functions.Function
import service.area.GetServiceAreasResult

/**
 * Filters out service areas whose start date lies after the current date
 */
class ServiceAreaFilter(private val cache: ServiceAreaCacheImpl) : Function<GetServiceAreasResult, GetServiceAreasResult> {
    /**
     * Delegates to the cache so the inactive-areas flag is read again for every response.
     */
    override fun apply(response: GetServiceAreasResult) = cache.filterExpiredServiceAreas(response)
}
