/*
 * Keeps the customer's consent versions and marketing permissions in memory and publishes each
 * change to both a BehaviorSubject and a MutableStateFlow, so Rx and coroutine callers see the
 * same value. fetchConsentVersions serves stored versions for five minutes; otherwise it shares
 * one client request among all subscribers through cachedFetch, and its success hook stores the
 * result, sets the expiry and applies config-flag overrides. Confirming terms and updating
 * marketing permissions patch the stored versions in place rather than refetching. Most writes
 * happen under lock, and reset returns everything to the empty state.
 */
package app.customer

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.internal.operators.single.SingleCache
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import app.compose.runtime.DateTimeUtils
import app.config.SettingsReader
import app.customer2.CustomerClient
import app.money.clearAndAdd
import app.util3.Optional
import customer.flags.CustomerFlags
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import util.time.DateProvider

class CustomerConsentRepositoryImpl(
    private val configProvider: SettingsReader,
    private val customerClient: CustomerClient,
    private val dateProvider: DateProvider,
) : CustomerConsentRepository {
    /**
     * Holds the subscription started by clearConsentCache; reset() clears this container.
     */
    private val disposables = CompositeDisposable()
    /**
     * Guards the subjects, flows, cacheExpiry and cachedFetch whenever several of them must change
     * together.
     */
    internal val lock = Any()
    /**
     * Starts with an empty Optional, so a new subscriber gets a value at once before any fetch;
     * the flow below mirrors it with null.
     */
    private val consentVersionsSubject =
        BehaviorSubject.createDefault<Optional<CustomerConsentVersions>>(Optional(null))
    private val consentVersionsState = MutableStateFlow<CustomerConsentVersions?>(null)
    private val marketingPermissionsSubject =
        BehaviorSubject.createDefault<Optional<MarketingPermissions>>(Optional(null))
    private val marketingPermissionsState = MutableStateFlow<MarketingPermissions?>(null)
    /**
     * While set, fetchConsentVersions returns this same object instead of starting another
     * request. The callback given to SingleDoFinally sets it back to null.
     */
    internal var cachedFetch: SingleCache<FetchCustomerConsentVersionsResult>? = null
    /**
     * Only a successful client fetch sets this; while it is null, stored versions count as stale
     * even if they are present.
     */
    private var cacheExpiry: Date? = null
    /**
     * Becomes true when a marketing permissions update finishes, whether the result is Success or
     * Error, and is what hasMarketingConsent reports; only reset() sets it back to false.
     */
    internal var permissionsUpdated = false

    override fun fetchConsentVersions(): Single<FetchCustomerConsentVersionsResult> {
        synchronized(lock) {
            Timber.i("fetching customer consent versions")
            return cachedFetch ?: run {
                // lock is already held here, and Kotlin's synchronized is reentrant, so this inner
                // block does not deadlock. Versions count as cached only if they are present and
                // the current date is strictly before cacheExpiry: if stored at T, a call at T+299
                // s is served from memory and one at T+300 s goes to the client.
                val hasCachedVersions = synchronized(lock) {
                    consentVersionsSubject.value
                        ?.isPresent == true && cacheExpiry != null && dateProvider.getDate()
                        .before(cacheExpiry)
                }
                if (hasCachedVersions) {
                    // Presence was just checked under the lock; Single.just captures the value
                    // now, so the returned Single emits it even if the store changes before anyone
                    // subscribes.
                    val cachedVersions = consentVersionsSubject.value!!.value
                    val versions = SingleDoOnSuccess(
                        Single.just<FetchCustomerConsentVersionsResult>(
                            FetchCustomerConsentVersionsResult.Success(cachedVersions!!)
                        )
                    ) {
                        // On each subscribe the cached versions go through the config overrides
                        // again; this path makes no network call and leaves the expiry unchanged.
                        if (it is FetchCustomerConsentVersionsResult.Success) {
                            applyConfigOverrides(it.customerConsentVersions) { versions ->
                                consentVersionsSubject.onNext(Optional(versions))
                                consentVersionsState.value = versions
                            }
                        }
                    }
                    return versions
                } else {
                    // Built inside-out: the client request, then the success hook, then
                    // SingleDoFinally, which clears cachedFetch once the request ends or is
                    // disposed, so the next call starts afresh.
                    val customerConsentVersions = SingleDoFinally(
                        SingleDoOnSuccess(customerClient.fetchConsentVersions()) {
                            if (it is FetchCustomerConsentVersionsResult.Success) {
                                val consentVersions = it.customerConsentVersions
                                synchronized(lock) {
                                    consentVersionsSubject.onNext(Optional(consentVersions))
                                    consentVersionsState.value = consentVersions
                                    // Fetched versions stay cached for five minutes.
                                    val date = DateTimeUtils.plus(dateProvider.getDate(), 300L, TimeUnit.SECONDS)
                                    cacheExpiry = date
                                    Timber.i("Cached customer consent versions till $date")
                                }
                                // The overrides run after the raw versions were published, so when
                                // a force flag is on, subscribers may see the unmodified value
                                // followed by the corrected one.
                                applyConfigOverrides(it.customerConsentVersions) { versions ->
                                    consentVersionsSubject.onNext(Optional(versions))
                                    consentVersionsState.value = versions
                                }
                                // The marketing subject and flow receive the permissions from the
                                // response itself, not the copy whose acceptedVersion was forced
                                // to "0".
                                marketingPermissionsSubject.onNext(
                                    Optional(
                                        it.customerConsentVersions.marketingPermissions
                                    )
                                )
                                marketingPermissionsState.value =
                                    it.customerConsentVersions.marketingPermissions
                            }
                        }
                    ) { synchronized(lock) { cachedFetch = null } }
                    // SingleCache subscribes upstream only for its first subscriber and replays
                    // the one result to every later subscriber, so no request is made until
                    // someone subscribes.
                    val fetch = SingleCache<FetchCustomerConsentVersionsResult>(
                        customerConsentVersions
                    )
                    // This is stored while lock is held, so concurrent callers get this same
                    // instance instead of starting a second request.
                    cachedFetch = fetch
                    return fetch
                }
            }
        }
    }

    // Resets the consent versions to "0" when the config flags force a new consent.
    private fun applyConfigOverrides(
        versions: CustomerConsentVersions,
        callback: (CustomerConsentVersions) -> Unit
    ) {
        var correctedVersions = versions
        var hasChanges = false
        // Each flag is read on every call. With both set, the terms version and the accepted
        // marketing version both become "0" in one copy, and a null termsAndConditions or
        // marketingPermissions stays null.
        if (configProvider.readValue(CustomerFlags.termsAndConditionsConsentForceOnce)) {
            hasChanges = true
            correctedVersions = correctedVersions.copy(
                termsAndConditions = correctedVersions.termsAndConditions?.copy(version = "0")
            )
        }
        if (configProvider.readValue(CustomerFlags.marketingPermissionsConsentForceOnce)) {
            hasChanges = true
            correctedVersions = correctedVersions.copy(
                marketingPermissions = correctedVersions.marketingPermissions?.copy(
                    acceptedVersion = "0"
                )
            )
        }
        // With neither flag set, the callback is not called and the stored versions stay as they
        // are.
        if (hasChanges) {
            callback(correctedVersions)
        }
    }

    override fun confirmTermsAndConditions(request: ConfirmTermsAndConditionsRequest): SingleDoOnSuccess<ConfirmTermsAndConditionsResult> {
        // TermsConfirmationLogger runs when the client call is subscribed; on success only the
        // termsAndConditions part of the stored versions is replaced.
        return SingleDoOnSuccess(
            SingleDoOnSubscribe(customerClient.confirmTermsAndConditions(request), TermsConfirmationLogger.INSTANCE)
        ) {
            if (it is ConfirmTermsAndConditionsResult.Success) {
                val newTerms = it.termsAndConditions
                synchronized(lock) {
                    // If no versions are stored, the copy is skipped and the subject and flow are
                    // set to empty rather than to a partial object.
                    val versions = consentVersionsSubject.value?.value?.copy(
                        termsAndConditions = newTerms
                    )
                    consentVersionsSubject.onNext(Optional(versions))
                    consentVersionsState.value = versions
                }
            }
        }
    }

    /**
     * permissionsUpdated is set through the SingleDoFinally callback, not inside the Success check.
     */
    override fun updateMarketingPermissionsAsync(request: UpdateMarketingPermissionsRequest): SingleDoFinally<UpdateMarketingPermissionsResult> {
        // Order of wrapping: the logger runs on subscribe, the cache update on success, and the
        // flag after success, error or disposal.
        return SingleDoFinally(
            SingleDoOnSuccess(
                SingleDoOnSubscribe(customerClient.updateMarketingPermissionsRx(request), MarketingUpdateLogger.instance)
            ) {
                if (it is UpdateMarketingPermissionsResult.Success) {
                    val newPermissions = it.marketingPermissions
                    cacheMarketingPermissions(newPermissions)
                }
            }
        ) { permissionsUpdated = true }
    }

    /**
     * Replaces marketingPermissions inside the stored versions (which stay empty if none are
     * stored) and publishes the new permissions to the dedicated subject and flow, all within one
     * lock.
     */
    fun cacheMarketingPermissions(newPermissions: MarketingPermissions) {
        synchronized(lock) {
            val versions =
                consentVersionsSubject.value?.value?.copy(marketingPermissions = newPermissions)
            consentVersionsSubject.onNext(Optional(versions))
            consentVersionsState.value = versions
            marketingPermissionsSubject.onNext(Optional(newPermissions))
            marketingPermissionsState.value = newPermissions
        }
    }

    /**
     * Suspend counterpart of updateMarketingPermissionsAsync: it makes the same cache update on
     * Success and sets the flag for either result; if the client call throws, neither happens.
     */
    override suspend fun updateMarketingPermissions(request: UpdateMarketingPermissionsRequest): UpdateMarketingPermissionsResult {
        val result = customerClient.updateMarketingPermissionsSuspend(request)
        if (result is UpdateMarketingPermissionsResult.Success) {
            cacheMarketingPermissions(result.marketingPermissions)
        }
        permissionsUpdated = true
        return result
    }

    override fun getConsentSubject(): BehaviorSubject<Optional<CustomerConsentVersions>> =
        consentVersionsSubject

    override fun getConsentFlow(): MutableStateFlow<CustomerConsentVersions?> = consentVersionsState

    override fun getMarketingPermissionsSubject(): BehaviorSubject<Optional<MarketingPermissions>> =
        marketingPermissionsSubject

    override fun getMarketingPermissionsFlow(): MutableStateFlow<MarketingPermissions?> =
        marketingPermissionsState

    override fun hasMarketingConsent(): Boolean {
        return permissionsUpdated
    }

    /**
     * Reads the permissions nested in the consent versions, not marketingPermissionsSubject; after
     * a fetch with the marketing force flag on, the two differ in acceptedVersion.
     */
    override fun getMarketingPermissions2(): MarketingPermissions? {
        return synchronized(lock) {
            consentVersionsSubject.value?.value?.marketingPermissions
        }
    }

    override fun clearConsentCache() {
        // Results are only logged; nothing is returned to the caller.
        val observer = ConsumerSingleObserver<FetchCustomerConsentVersionsResult>(
            {
                if (it is FetchCustomerConsentVersionsResult.Success) Timber.d("Updated customer consent versions, result = $it")
                else if (it is FetchCustomerConsentVersionsResult.Error) Timber.e("Failed to update customer consent versions")
            },
            {
                // The error callback checks for a null throwable before passing it to Timber.
                if (it == null) Timber.e("Failed to update customer consent versions")
                else Timber.e(it, "Failed to update customer consent versions")
            }
        )
        // Goes through fetchConsentVersions, so an unexpired cache or a request already in flight
        // is reused rather than a new one being forced.
        fetchConsentVersions().subscribeOn(Schedulers.io()).subscribe(observer)
        // The observer is handed to disposables through clearAndAdd, and reset() clears that
        // container.
        observer.clearAndAdd(disposables)
    }

    override fun reset() {
        // With cacheExpiry null, the next fetchConsentVersions goes to the client once no request
        // is in flight; cachedFetch itself is not touched here.
        synchronized(lock) {
            disposables.clear()
            consentVersionsSubject.onNext(Optional(null))
            consentVersionsState.value = null
            cacheExpiry = null
            marketingPermissionsSubject.onNext(Optional(null))
            marketingPermissionsState.value = null
            permissionsUpdated = false
            Timber.i("Cleared customer consent versions cache")
        }
    }
}
