/*
 * Contract for registering OkHttp caches as either pending or active, and for clearing them later.
 */
package app.iot.connection

import okhttp3.Cache

public interface CacheRegistry {
    
     fun addPendingCache(cache: Cache): Unit
    
     fun addActiveCache(cache: Cache): Unit
    
     fun clearCaches(): Unit
}
