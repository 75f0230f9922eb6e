package app.servicearea.cache

import io.reactivex.rxjava3.functions.Consumer
import service.area.GetServiceAreasResult

/**
 * Emits the areas of a result taken from the cache after the API failed.
 */
class CacheHydrator(private val cache: ServiceAreaCacheImpl) : Consumer<GetServiceAreasResult> {
    override fun accept(result: GetServiceAreasResult) {
        if (result is GetServiceAreasResult.Success) {
            cache.emitServiceAreas(result, "cache")
        }
    }
}
