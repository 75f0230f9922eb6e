/*
 * Runs as the doFinally of a network fetch and clears pendingRequest under the cache lock.
 */
package app.servicearea.cache

import io.reactivex.rxjava3.functions.Action

class ClearPendingRunnable(private val cache: ServiceAreaCacheImpl) : Action {
    override fun run() {
        synchronized(cache.lock) {
            cache.pendingRequest = null
        }
    }
}
