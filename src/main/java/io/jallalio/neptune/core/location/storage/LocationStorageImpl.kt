/*
 * Caches a single Location as JSON in a file under the app's cache directory and reads it back for
 * the LocationProvider contract. Both methods build the same file from CACHE_KEY, so
 * fetchLastLocation returns whatever the last successful saveLocation wrote. Reading runs on the
 * injected dispatcher, while writing runs on the caller's thread. Failures on either side are
 * logged, not thrown.
 */
package io.jallalio.neptune.core.location.storage

import android.content.Context
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import io.jallalio.neptune.contract.model.Location
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.location6.LocationProvider
import logging.Logger

public class LocationStorageImpl(
    private val context: Context,
    private val objectMapper: ObjectMapper,
    private val defaultDispatcher: CoroutineDispatcher,
) : LocationProvider {

    /**
     * Get a the location, which was cached before. If there has no been a location cached or it could not be read,
     * this will return null.
     */
    override suspend fun fetchLastLocation(): Location? = withContext(defaultDispatcher) {
        val cacheFile = File(context.cacheDir, CACHE_KEY)
        // A missing file and any IOException while parsing both yield null. In Jackson, malformed
        // JSON also counts as an IOException.
        if (cacheFile.exists()) {
            try {
                val typeRef = object : TypeReference<Location>() {}
                val result = objectMapper.readValue(cacheFile, typeRef)
                Logger.info("Loaded cached location")
                result
            } catch (e: IOException) {
                Logger.warn(e, "Failed to load cached location")
                null
            }
        } else {
            Logger.info("No cached location")
            null
        }
    }

    /**
     * Cache the location to some persistant memory.
     */
    override fun saveLocation(location: Location) {
        val cacheFile = File(context.cacheDir, CACHE_KEY)
        try {
            // This overwrites any earlier file, so only the latest location is kept.
            objectMapper.writeValue(cacheFile, location)
        } catch (e: IOException) {
            Logger.warn(e, "Failed to cache location")
        }
    }

    private companion object {
        private const val CACHE_KEY = "locationRepositoryCache"
    }
}
