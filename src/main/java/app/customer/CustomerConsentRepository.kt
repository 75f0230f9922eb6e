package app.customer

import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Offers the same consent data through Rx Single, suspend calls, subjects and flows.
 * updateMarketingPermissions and updateMarketingPermissionsAsync take the same request type.
 */
@Suppress("unused")
interface CustomerConsentRepository {

    fun fetchConsentVersions(): Single<FetchCustomerConsentVersionsResult>

    suspend fun updateMarketingPermissions(updateMarketingPermissionsRequest: UpdateMarketingPermissionsRequest): UpdateMarketingPermissionsResult

    fun confirmTermsAndConditions(confirmTermsAndConditionsRequest: ConfirmTermsAndConditionsRequest): dj0.i_2<*>

    fun updateMarketingPermissionsAsync(updateMarketingPermissionsRequest: UpdateMarketingPermissionsRequest): dj0.f_2<*>

    fun getConsentSubject(): BehaviorSubject<*>

    fun getMarketingPermissionsFlow(): uj0.m1_2<*>

    /**
     * clearConsentCache and reset are separate calls.
     */
    fun clearConsentCache()

    fun getConsentFlow(): uj0.m1_2<*>

    fun hasMarketingConsent(): Boolean

    fun getMarketingPermissions2(): MarketingPermissions

    fun getMarketingPermissionsSubject(): BehaviorSubject<*>

    fun reset()

}
