/*
 * Keeps OkHttp caches in two lists guarded by the instance lock, and clearing evicts stored
 * entries only from the caches registered as active.
 */
package app.iot.connection

import okhttp3.Cache

public class CacheRegistryImpl(): CacheRegistry {
    
    private val activeCaches: ArrayList<Cache> = ArrayList()
    
    private val pendingCaches: ArrayList<Cache> = ArrayList()
    
    @Synchronized
    public override fun addPendingCache(cache: Cache): Unit {
        pendingCaches.add(cache)
    }
    
    @Synchronized
    public override fun addActiveCache(cache: Cache): Unit {
        activeCaches.add(cache)
    }
    
    /**
     * evictAll empties each active cache's stored responses, but both lists keep their caches, so
     * a later call evicts the same caches again.
     */
    @Synchronized
    public override fun clearCaches(): Unit {
        activeCaches.forEach { it.evictAll() }
    }
    
}
