package app.iot.connection

import ik0.d_2

/**
 * Tracks pending and active caches; clearCaches acts on the active ones.
 */
public interface CacheRegistry {
    
     fun addPendingCache(cache: d_2): Unit
    
     fun addActiveCache(cache: d_2): Unit
    
     fun clearCaches(): Unit
}
