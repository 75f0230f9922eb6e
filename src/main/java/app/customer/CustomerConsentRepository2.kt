package app.customer

import app.compose.runtime.DateTimeUtils
import app.config.SettingsReader
import app.customer2.CustomerClient
import app.money.DisposableExt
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

/**
 * Consent versions and marketing permissions live in both a subject and a StateFlow. Every write
 * below updates both, so the two stay equal.
 */
class CustomerConsentRepository2(
    private val configProvider: SettingsReader,
    private val customerClient: CustomerClient,
    private val dateProvider: DateProvider,
) : CustomerConsentRepository {
    private val disposables = ti0.b_2()
    private val lock = Any()
    private val consentVersionsSubject =
        oj0.a_2.n<Optional<CustomerConsentVersions>>(Optional(null))
    private val consentVersionsState = MutableStateFlow<CustomerConsentVersions?>(null)
    private val marketingPermissionsSubject =
        oj0.a_2.n<Optional<MarketingPermissions>>(Optional(null))
    private val marketingPermissionsState = MutableStateFlow<MarketingPermissions?>(null)
    /**
     * While set, fetchConsentVersions returns this same object instead of starting another
     * request. The callback given to dj0.f_2 sets it back to null.
     */
    private var cachedFetch: dj0.a_2<FetchCustomerConsentVersionsResult>? = null
    /**
     * Null means no usable cache. reset clears it, and clearConsentCache leaves it as is.
     */
    private var cacheExpiry: Date? = null
    /**
     * Set after any marketing permissions update, Success or not. hasMarketingConsent returns it
     * as is.
     */
    private var permissionsUpdated = false

    override fun fetchConsentVersions(): si0.q_2<FetchCustomerConsentVersionsResult> {
        synchronized(lock) {
            ol0.a_2.a.n("fetching customer consent versions")
            // A held fetch is handed out again, so repeated calls share one client request.
            return cachedFetch ?: run {
                // Cached versions count only while present and the current date is before
                // cacheExpiry. Java monitors are reentrant, so taking lock again here is allowed.
                val hasCachedVersions = synchronized(lock) {
                    consentVersionsSubject.o()
                        ?.isPresent() == true && cacheExpiry != null && dateProvider.getDate()
                        .before(cacheExpiry)
                }
                if (hasCachedVersions) {
                    // This path makes no network call and never sets cachedFetch.
                    val cachedVersions = consentVersionsSubject.o()!!.value
                    val versions = dj0.i_2(
                        si0.q_2.h<FetchCustomerConsentVersionsResult>(
                            FetchCustomerConsentVersionsResult.Success(cachedVersions!!)
                        )
                    ) {
                        if (it is FetchCustomerConsentVersionsResult.Success) {
                            // The flags are read again on each call, so cached versions follow the
                            // current override settings.
                            applyConfigOverrides(it.customerConsentVersions) { versions ->
                                consentVersionsSubject.d(Optional(versions))
                                consentVersionsState.value = versions
                            }
                        }
                    }
                    return versions
                } else {
                    val customerConsentVersions = dj0.f_2(
                        dj0.i_2(customerClient.fetchConsentVersions()) {
                            if (it is FetchCustomerConsentVersionsResult.Success) {
                                val consentVersions = it.customerConsentVersions
                                synchronized(lock) {
                                    consentVersionsSubject.d(Optional(consentVersions))
                                    consentVersionsState.value = consentVersions
                                    // Fetched versions stay cached for five minutes.
                                    val date = DateTimeUtils.plus(dateProvider.getDate(), 300L, TimeUnit.SECONDS)
                                    cacheExpiry = date
                                    ol0.a_2.a.n("Cached customer consent versions till $date")
                                }
                                // Overrides run after the raw versions and expiry are stored. With
                                // a flag on, the subject gets the raw versions first and the
                                // corrected ones right after.
                                applyConfigOverrides(it.customerConsentVersions) { versions ->
                                    consentVersionsSubject.d(Optional(versions))
                                    consentVersionsState.value = versions
                                }
                                // Marketing permissions are published from the raw response, so
                                // the forced "0" version never reaches these.
                                marketingPermissionsSubject.d(
                                    Optional(
                                        it.customerConsentVersions.marketingPermissions
                                    )
                                )
                                marketingPermissionsState.value =
                                    it.customerConsentVersions.marketingPermissions
                            }
                        }
                    ) { cachedFetch = null }
                    val fetch = dj0.a_2<FetchCustomerConsentVersionsResult>(
                        customerConsentVersions
                    )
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
        if (configProvider.readValue(CustomerFlags.termsAndConditionsConsentForceOnce)) {
            hasChanges = true
            // A null termsAndConditions stays null; only a present entry gets version "0".
            correctedVersions = correctedVersions.copy(
                termsAndConditions = correctedVersions.termsAndConditions?.copy(version = "0")
            )
        }
        if (configProvider.readValue(CustomerFlags.marketingPermissionsConsentForceOnce)) {
            hasChanges = true
            correctedVersions = correctedVersions.copy(
                marketingPermissions = correctedVersions.marketingPermissions?.copy(
                    version = "0"
                )
            )
        }
        // With both flags off, nothing is republished.
        if (hasChanges) {
            callback(correctedVersions)
        }
    }

    override fun confirmTermsAndConditions(request: ConfirmTermsAndConditionsRequest): dj0.i_2<ConfirmTermsAndConditionsResult> {
        return dj0.i_2(
            dj0.h_2(customerClient.confirmTermsAndConditions(request), TermsConfirmationLogger.instance)
        ) {
            if (it is ConfirmTermsAndConditionsResult.Success) {
                val newTerms = it.termsAndConditions
                synchronized(lock) {
                    // With no versions cached, the copy is null, so a Success resets the subject
                    // and flow to empty instead of creating versions.
                    val versions = consentVersionsSubject.o()?.value?.copy(
                        termsAndConditions = newTerms
                    )
                    consentVersionsSubject.d(Optional(versions))
                    consentVersionsState.value = versions
                }
            }
        }
    }

    /**
     * permissionsUpdated is set through the dj0.f_2 callback, not inside the Success check.
     */
    override fun updateMarketingPermissionsAsync(request: UpdateMarketingPermissionsRequest): dj0.f_2<UpdateMarketingPermissionsResult> {
        return dj0.f_2(
            dj0.i_2(
                dj0.h_2(customerClient.updateMarketingPermissionsRx(request), MarketingUpdateLogger.instance)
            ) {
                if (it is UpdateMarketingPermissionsResult.Success) {
                    val newPermissions = it.marketingPermissions
                    cacheMarketingPermissions(newPermissions)
                }
            }
        ) { permissionsUpdated = true }
    }

    /**
     * With no versions cached, the versions become empty while the permissions subject and flow
     * still get newPermissions.
     */
    fun cacheMarketingPermissions(newPermissions: MarketingPermissions) {
        synchronized(lock) {
            val versions =
                consentVersionsSubject.o()?.value?.copy(marketingPermissions = newPermissions)
            consentVersionsSubject.d(Optional(versions))
            consentVersionsState.value = versions
            marketingPermissionsSubject.d(Optional(newPermissions))
            marketingPermissionsState.value = newPermissions
        }
    }

    /**
     * permissionsUpdated is set for any returned result. If the client call throws, it stays
     * unchanged.
     */
    override suspend fun updateMarketingPermissions(request: UpdateMarketingPermissionsRequest): UpdateMarketingPermissionsResult {
        val result = customerClient.updateMarketingPermissionsSuspend(request)
        if (result is UpdateMarketingPermissionsResult.Success) {
            cacheMarketingPermissions(result.marketingPermissions)
        }
        permissionsUpdated = true
        return result
    }

    override fun getConsentSubject(): oj0.a_2<Optional<CustomerConsentVersions>> =
        consentVersionsSubject

    override fun getConsentFlow(): MutableStateFlow<CustomerConsentVersions?> = consentVersionsState

    override fun getMarketingPermissionsSubject(): oj0.a_2<Optional<MarketingPermissions>> =
        marketingPermissionsSubject

    override fun getMarketingPermissionsFlow(): MutableStateFlow<MarketingPermissions?> =
        marketingPermissionsState

    override fun hasMarketingConsent(): Boolean {
        return permissionsUpdated
    }

    override fun getMarketingPermissions2(): MarketingPermissions? {
        return synchronized(lock) {
            consentVersionsSubject.o()?.value?.marketingPermissions
        }
    }

    /**
     * cacheExpiry is not touched, so unexpired cached versions or a held cachedFetch may come back
     * instead of a new request.
     */
    override fun clearConsentCache() {
        val observer = yi0.e_2<FetchCustomerConsentVersionsResult>(
            {
                if (it is FetchCustomerConsentVersionsResult.Success) ol0.a_2.a.a("Updated customer consent versions, result = $it")
                else if (it is FetchCustomerConsentVersionsResult.Error) ol0.a_2.a.p("Failed to update customer consent versions")
            },
            {
                // The error handler can be given null; both cases log the same message.
                if (it == null) ol0.a_2.a.p("Failed to update customer consent versions")
                else ol0.a_2.a.e(it, "Failed to update customer consent versions")
            }
        )
        fetchConsentVersions().l(nj0.a_2.c).d(observer)
        DisposableExt.clearAndAdd(observer, disposables)
    }

    /**
     * Everything is cleared under the lock except cachedFetch, which stays as it is.
     */
    override fun reset() {
        synchronized(lock) {
            disposables.d()
            consentVersionsSubject.d(Optional(null))
            consentVersionsState.value = null
            cacheExpiry = null
            marketingPermissionsSubject.d(Optional(null))
            marketingPermissionsState.value = null
            permissionsUpdated = false
            ol0.a_2.a.n("Cleared customer consent versions cache")
        }
    }
}
