/*
 * Loads booking parameters from a remote source, caches a successful result for two hours and
 * publishes it through a state flow. refresh starts a background coroutine that gets a deferred
 * result from resolveParameters. Under one mutex, that step picks a forced debug outcome, an
 * in-flight fetch, a fresh cached success, or a new lazily started fetch. A successful fetch
 * stores its result and time, then emits its parameters after flags may empty two lists. reset
 * cancels running work, then clears the cache, the pending fetch and the published value.
 */
package app.obmeria

import booking.BookingParameters
import booking.BookingResult
import app.valtezo.ZalroNorFlags
import util.time.ClockProvider
import app.config.SettingsReader
import java.time.Duration
import java.time.Instant
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import trip.bookingparameters.BookingParametersSource
import app.util3.SafeRunner

internal class BookingParametersRepository(
    private val clockProvider: ClockProvider,
    private val configProvider: SettingsReader,
    private val zalroNorParametersClient: BookingParametersSource,
    private val ioDispatcher: CoroutineDispatcher,
) : ServiceAreaSession {
    /**
     * Because this is a SupervisorJob, a failed child does not cancel the others. reset cancels
     * this job's children, not the job itself, so the scope stays usable.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(ioDispatcher + job)

    /**
     * The TTL is 2 hours, which is 7,200,000 ms.
     */
    private val cacheTtlMillis = TimeUnit.HOURS.toMillis(2)

    private val mutex = Mutex()
    /**
     * The epoch-zero timestamp and null result make the first lookup stale, so it fetches.
     */
    internal var cache = Cache(
        apiUpdatedAt = Instant.ofEpochMilli(0),
        api = null,
    )
    private val state = MutableStateFlow<BookingParameters?>(null)
    override val controller: StateFlow<BookingParameters?>
        get() = state
    /**
     * The deferred that concurrent callers share; it is read and written only while holding mutex.
     */
    private var pendingFetch: Deferred<BookingResult>? = null

    override fun refresh() {
        scope.launch(ioDispatcher) {
            SafeRunner.runCatchingSuspend {
                // The deferred may be lazy, and this await is what starts the fetch.
                resolveParameters().await()
            }.onSuccess { result ->
                if (result is BookingResult.Success) {
                    Logger.info("Done updating BookingParameters")
                } else if (result is BookingResult.Error) {
                    Logger.warn("Failed to update BookingParameters")
                }
            }.onFailure { ex ->
                Logger.error(ex, "Failed to update BookingParameters")
            }
        }
    }

    /**
     * Only a Success result is cached and emitted. An Error result is returned without touching
     * the cache or the state.
     */
    internal suspend fun fetchParameters(): BookingResult {
        val apiResponse = zalroNorParametersClient.load()
        if (apiResponse is BookingResult.Success) {
            cacheApiResult(apiResponse)
        }

        return apiResponse
    }

    @Suppress("ReturnCount")
    private suspend fun resolveParameters(): Deferred<BookingResult> {
        // The returns inside withLock leave the whole function, and the lock is released on each
        // of them.
        return mutex.withLock {
            // First check if there is a debug value
            val debugResult = getDebugResult()
            if (debugResult != null) {
                return debugResult
            }

            // Check for in-flight op
            // - Multiple callers can await the same network call within the same time window (essentially "single-flight")
            // - After the network call is made once, all active callers get that data, until a newer fetch is made
            // - Once the fetch has finished, the pending fetch is cleared again
            if (pendingFetch != null) {
                return pendingFetch as Deferred<BookingResult>
            }

            // - Return cache if entry isn't too old and the cache isn't ignored
            // - Otherwise just pull fresh data
            val cacheEntry = cache
            val isCacheEnabled = configProvider.readValue(ZalroNorFlags.bookingParametersIgnoreCache).not()
            // For example, an entry written 1h59m ago gives 7,140,000 ms, which is within the TTL.
            // One written 2h01m ago gives 7,260,000 ms, so the code fetches fresh data.
            val isCacheFresh = Duration.between(cacheEntry.apiUpdatedAt, clockProvider.clock.instant()).toMillis() <= cacheTtlMillis
            if (isCacheEnabled && isCacheFresh && cacheEntry.api != null) {
                // Cached results come back already completed, so awaiting them does not suspend.
                return CompletableDeferred<BookingResult>().apply { complete(cacheEntry.api) }
            }

            // The fetch starts lazily and runs outside the lock, because cacheApiResult and
            // clearPendingFetch take the same mutex themselves.
            return scope.async(start = CoroutineStart.LAZY) {
                try {
                    fetchParameters()
                } finally {
                    // Clearing in finally lets the next call start a new fetch, even after a
                    // failure or cancellation.
                    clearPendingFetch()
                }
            }.also {
                pendingFetch = it
            }
        }
    }

    internal suspend fun clearPendingFetch() {
        mutex.withLock {
            pendingFetch = null
        }
    }

    internal fun emit(params: BookingParameters, logTag: String) {
        state.update { current ->
            if (current != params) {
                Logger.info("Emitting BookingParameters from $logTag")

                // Strip out the options that can be controlled by feature flags
                val mutatedParams = params.copy(
                    vehicleGroups = if (configProvider.readValue(ZalroNorFlags.bookingParametersForceNoVehicleGroups))
                        emptyList()
                    else
                        params.vehicleGroups,
                    serviceAreaOutlines = if (configProvider.readValue(ZalroNorFlags.bookingParametersForceNoServiceAreaOutlines))
                        emptyList()
                    else
                        params.serviceAreaOutlines,
                )

                mutatedParams
            } else {
                current
            }
        }
    }

    /**
     * The timestamp and result are replaced together under the lock. A concurrent
     * resolveParameters therefore never sees a mismatched pair.
     */
    private suspend fun cacheApiResult(apiResult: BookingResult.Success) {
        mutex.withLock {
            Logger.info("Caching GetBookingParametersResult from API")
            val now = clockProvider.clock.instant()
            cache = Cache(apiUpdatedAt = now, api = apiResult)
            emit(apiResult.bookingParameters, logTag = "API")
        }
    }

    private fun getDebugResult(): CompletableDeferred<BookingResult>? {
        // Simulate a failed fetch when the failure variant flag asks for one
        return when (configProvider.readValue(ZalroNorFlags.bookingParametersForceFailureVariant)) {
            ZalroNorFlags.BookingFailureVariant.Error ->
                CompletableDeferred<BookingResult>().apply { complete(BookingResult.Error) }

            // This throws while resolveParameters holds the lock. The exception reaches the caller
            // of resolveParameters instead of producing a result.
            ZalroNorFlags.BookingFailureVariant.Exception ->
                throw Exception("Force get booking parameters exception.")

            ZalroNorFlags.BookingFailureVariant.None -> null
        }
    }

    /** Clear temporal caches. Subsequent reads should hit the remote API.  */
    override fun reset() {
        // Cancelling first stops running refreshes and any pending fetch before the state is
        // cleared.
        job.children.forEach { it.cancel() }

        // The clearing runs in a new coroutine under the mutex, so it happens after reset returns.
        scope.launch {
            mutex.withLock {
                cache = Cache(apiUpdatedAt = Instant.ofEpochMilli(0), api = null)
                state.value = null
                pendingFetch = null
            }
        }
    }

    /** Contains data related to when booking parameters have been refreshed. */
    internal data class Cache(
        val apiUpdatedAt: Instant,
        val api: BookingResult.Success?,
    )
}
