package app.servicearea.cache

import io.reactivex.rxjava3.functions.Consumer
import service.area.GetServiceAreasResult

/**
 * Keeps a successful API answer as the fresh cache, stamped with the current date, and emits its
 * areas. An Error answer leaves the cache as it was.
 */
class CacheStoreConsumer(private val cache: ServiceAreaCacheImpl) : Consumer<GetServiceAreasResult> {
    override fun accept(result: GetServiceAreasResult) {
        if (result is GetServiceAreasResult.Success) {
            synchronized(cache.lock) {
                cache.cache = cache.cache.copy(apiUpdatedAt = cache.dateProvider.getDate(), api = result)
            }
            cache.emitServiceAreas(result, "api")
        }
    }
}
