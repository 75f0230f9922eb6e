package app.iot.connection

import ik0.d_2

public class CacheRegistryImpl(): CacheRegistry {
    
    private val activeCaches: ArrayList<d_2> = ArrayList()
    
    private val pendingCaches: ArrayList<d_2> = ArrayList()
    
    /**
     * Every method locks on this instance, so adds and clearing can come from different threads.
     */
    @Synchronized
    public override fun addPendingCache(cache: d_2): Unit {
        pendingCaches.add(cache)
    }
    
    @Synchronized
    public override fun addActiveCache(cache: d_2): Unit {
        activeCaches.add(cache)
    }
    
    @Synchronized
    public override fun clearCaches(): Unit {
        activeCaches.forEach { it.b() }
    }
    
}
