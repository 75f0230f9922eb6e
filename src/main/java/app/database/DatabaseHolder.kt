/*
 * Lets implementers supply two CacheDatabase instances under separate property names.
 */
package app.database

import app.cache.CacheDatabase

interface DatabaseHolder {
    val cacheDatabase: CacheDatabase
    val database: CacheDatabase
}
