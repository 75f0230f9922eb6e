/*
 * Keeps service areas from a pre-cache provider and a network source, and publishes the current
 * list through a BehaviorSubject and a MutableStateFlow. refresh stores the pre-cache result once,
 * then calls getServiceAreas. Under the shared lock, getServiceAreas takes the first of these: a
 * result forced by a settings flag, an in-flight fetch, a fresh stored network result, or a new
 * fetch. Failed fetches fall back to stored results. reset cancels running work and drops the
 * network result.
 */
package app.servicearea.cache

import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import app.config.SettingsReader
import logging.Logger
import app.money.addTo
import app.servicearea.ServiceAreaResultProvider
import app.servicearea.ServiceAreaSource
import app.servicearea2.ServiceAreaFlags
import app.servicearea2.ServiceAreasState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import service.area.GetServiceAreasResult
import service.area.GetServiceAreasResult.Success
import service.area.ServiceArea
import util.time.DateProvider
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implementation of a [ServiceAreaCache]
 */
class ServiceAreaCacheImpl(
    internal val dateProvider: DateProvider,
    private val configProvider: SettingsReader,
    private val serviceAreaClient: ServiceAreaSource,
    private val serviceAreaPreCacheClient: ServiceAreaResultProvider,
) : ServiceAreaCache {

    /**
     * Interval time where cached values will have been considered as active
     */
    private val cacheDurationMillis: Long = TimeUnit.HOURS.toMillis(2)

    /**
     * Guards cache and pendingRequest; ClearPendingRunnable takes it too.
     */
    @VisibleForTesting
    internal val lock = Any()
    private val disposables = CompositeDisposable()
    /**
     * reset fires this, and an in-flight fetch ends on its first item; a PublishSubject keeps no
     * value, so only fetches already subscribed are affected.
     */
    private val resetSignal: PublishSubject<Unit> = PublishSubject.create()

    /**
     * An apiUpdatedAt of Date(0) means no network result is stored yet, so the first age check
     * always treats the cache as outdated.
     */
    @GuardedBy("lock")
    internal var cache: Cache = Cache(apiUpdatedAt = Date(0), api = null, preCache = null)

    /**
     * Callers of getServiceAreas reuse this fetch until its doFinally clears it.
     */
    @GuardedBy("lock")
    internal var pendingRequest: Single<GetServiceAreasResult>? = null

    private val serviceAreasRelay: BehaviorSubject<List<ServiceArea>> =
        BehaviorSubject.createDefault(emptyList())

    private val serviceAreasState: MutableStateFlow<List<ServiceArea>> =
        MutableStateFlow(emptyList())

    internal data class Cache(
        val apiUpdatedAt: Date,
        val api: Success?,
        val preCache: Success?,
    ) {
        override fun toString(): String = "Cache(apiUpdatedAt=$apiUpdatedAt, " +
            "api=$api, " +
            "preCache=$preCache)"
    }

    override fun getServiceAreasRelay(): BehaviorSubject<List<ServiceArea>> = serviceAreasRelay

    override fun getServiceAreasState(): MutableStateFlow<List<ServiceArea>> = serviceAreasState

    override fun refresh() {
        // The pre-cache provider is read until one call stores a Success; an Error result or a
        // thrown error leaves preCache null, so the next refresh tries again.
        val source = if (cache.preCache == null) {
            serviceAreaPreCacheClient.getServiceAreasWithFallback()
                .map { result -> filterExpiredServiceAreas(result) }
                .doOnSuccess { result -> synchronized(lock) { cache = cache.copy(preCache = result as? Success) } }
                .flatMap { getServiceAreas() }
                .onErrorResumeNext { _: Throwable -> getServiceAreas() }
        } else {
            getServiceAreas()
        }

        // The work runs on the io scheduler, and the subscription is kept in disposables so reset
        // can cancel it.
        source
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { result ->
                    when (result) {
                        is Success -> Logger.debug("Done updating ServiceAreas")
                        is GetServiceAreasResult.Error -> Logger.warn("Failed to update ServiceAreas")
                    }
                },
                { error ->
                    if (error != null) {
                        Logger.error(error, "Failed to update ServiceAreas")
                    } else {
                        Logger.warn("Failed to update ServiceAreas")
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Returns a result forced by a settings flag, or null for any other flag value so
     * getServiceAreas takes its normal path; PreCachedData and NoServiceAreas are the only values
     * that push to the relay and state.
     */
    private fun fetchFromPreCache(): Single<GetServiceAreasResult>? {
        return when (configProvider.readValue(ServiceAreaFlags.forcedGetServiceAreasStateFlag)) {
            ServiceAreasState.PreCachedData -> {
                serviceAreaPreCacheClient.getServiceAreasWithFallback()
                    .doOnSuccess { result ->
                        val success = result as? Success
                        if (success != null) {
                            serviceAreasRelay.onNext(success.serviceAreas)
                            serviceAreasState.value = success.serviceAreas
                        }
                    }
            }
            ServiceAreasState.NoServiceAreas -> {
                Single.just<GetServiceAreasResult>(GetServiceAreasResult.Success(emptyList()))
                    .doOnSuccess {
                        serviceAreasRelay.onNext(emptyList())
                        serviceAreasState.value = emptyList()
                    }
            }
            ServiceAreasState.Exception -> {
                Single.error(Exception("Force get service areas exception."))
            }
            ServiceAreasState.Error -> {
                Single.just<GetServiceAreasResult>(GetServiceAreasResult.Error)
            }
            else -> {
                null
            }
        }
    }

    /**
     * The relay gets a new list only when it differs from the current value; the state flow is
     * assigned every time, outside the lock.
     */
    @VisibleForTesting
    internal fun emitServiceAreas(result: Success, source: String) {
        synchronized(lock) {
            if (result.serviceAreas != serviceAreasRelay.value) {
                Logger.debug("Emitting ServiceAreas from $source")
                serviceAreasRelay.onNext(result.serviceAreas)
            }
        }

        serviceAreasState.value = result.serviceAreas
    }

    /**
     * Returns current [Cache] or retrieves new [Cache] if cache is outdated
     */
    private fun getServiceAreas(): Single<GetServiceAreasResult> = synchronized(lock) {
        // A forced result wins over an in-flight fetch, and an in-flight fetch wins over the
        // stored result; pendingRequest is checked and assigned under the lock, so concurrent
        // callers share one fetch.
        fetchFromPreCache() ?: pendingRequest ?: run {
            // The window is 7,200,000 ms, so a result stored at time t is reused at t + 7,200,000
            // and fetched again at t + 7,200,001.
            val requesting = if (configProvider.readValue(ServiceAreaFlags.ignoreCacheFlag) ||
                dateProvider.getDate().time - cache.apiUpdatedAt.time > cacheDurationMillis
            ) null else cache
            if (requesting != null && requesting.api != null) {
                Single.just(requesting.api)
            } else {
                // cache() makes the chain lazy and replays its outcome to every subscriber. Error
                // results and thrown errors fall back to the stored results. A reset ends the
                // fetch with a CancellationException, and doFinally then clears pendingRequest.
                val result = serviceAreaClient.getServiceAreasWithFallback()
                    .map(ServiceAreaFilter(this))
                    .doOnSuccess(CacheStoreConsumer(this@ServiceAreaCacheImpl))
                    .flatMap { result ->
                        when (result) {
                            is Success -> Single.just(result)
                            is GetServiceAreasResult.Error -> fallbackToCache(this)
                        }
                    }.onErrorResumeNext { _: Throwable -> fallbackToCache(this) }
                    .takeUntil(resetSignal.firstOrError())
                    .doFinally(ClearPendingRunnable(this))
                    .cache()
                pendingRequest = result
                result
            }
        }
    }

    /**
     * Holding the lock stops a concurrent getServiceAreas from reusing the cancelled fetch; a
     * stored preCache is kept, so refresh does not ask the pre-cache provider again.
     */
    override fun reset() {
        synchronized(lock) {
            disposables.clear()
            resetSignal.onNext(Unit)
            pendingRequest = null
            cache = cache.copy(apiUpdatedAt = Date(0), api = null)
            serviceAreasRelay.onNext(emptyList())
        }

        serviceAreasState.value = emptyList()
    }

    /**
     * Removes [ServiceArea]s that are not valid yet, unless inactive service areas are enabled
     */
    internal fun filterExpiredServiceAreas(result: GetServiceAreasResult): GetServiceAreasResult =
        when (result) {
            is Success -> {
                // With the flag off, an area stays only if its validFrom is at or before now: an
                // area starting tomorrow is dropped.
                if (configProvider.readValue(ServiceAreaFlags.inactiveServiceAreasEnabledFlag)) {
                    result
                } else {
                    val areas = result.serviceAreas
                        .filter { (_, _, validFrom) -> validFrom <= Date() }
                    Success(areas)
                }
            }
            is GetServiceAreasResult.Error -> result
        }

    /**
     * Prefers the network result over the pre-cache one; if neither is stored, the Single fails
     * with IllegalStateException, which reaches refresh's error handler.
     */
    private fun fallbackToCache(cache: ServiceAreaCacheImpl): Single<GetServiceAreasResult> {
        val lastSuccessValue = cache.cache.api ?: cache.cache.preCache
        return lastSuccessValue?.let {
            Single.just(lastSuccessValue as GetServiceAreasResult)
                .doOnSuccess(CacheHydrator(cache))
        } ?: Single.error(IllegalStateException("Attempted to access GetServiceAreasResult from empty Cache"))
    }
}
