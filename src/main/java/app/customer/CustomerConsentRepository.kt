/*
 * Declares the contract for customer consent data. It covers fetching consent versions, confirming
 * terms, and updating marketing permissions both as a suspending call and as an Rx single. It also
 * gives access to cached consent and permission state through Rx subjects and state flows, and
 * declares methods that clear that state.
 */
package app.customer

import kotlinx.coroutines.flow.MutableStateFlow
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsRequest
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.jallalio.neptune.feature.customer.client.model.CustomerConsentVersions
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import app.util3.Optional
import io.jallalio.neptune.feature.customer.client.model.MarketingPermissions
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

@Suppress("unused")
interface CustomerConsentRepository {

    fun fetchConsentVersions(): Single<FetchCustomerConsentVersionsResult>

    suspend fun updateMarketingPermissions(updateMarketingPermissionsRequest: UpdateMarketingPermissionsRequest): UpdateMarketingPermissionsResult

    /**
     * The declared return type is RxJava's doOnSuccess operator class rather than Single, so
     * implementers must return an instance of that exact class.
     */
    fun confirmTermsAndConditions(confirmTermsAndConditionsRequest: ConfirmTermsAndConditionsRequest): SingleDoOnSuccess<ConfirmTermsAndConditionsResult>

    /**
     * Like confirmTermsAndConditions, this is tied to a concrete RxJava operator class, here the
     * doFinally operator.
     */
    fun updateMarketingPermissionsAsync(updateMarketingPermissionsRequest: UpdateMarketingPermissionsRequest): SingleDoFinally<UpdateMarketingPermissionsResult>

    /**
     * The star projection means callers can read values only as Any? and cannot push typed values.
     */
    fun getConsentSubject(): BehaviorSubject<*>

    /**
     * A MutableStateFlow lets any caller write the value, not only observe it.
     */
    fun getMarketingPermissionsFlow(): MutableStateFlow<MarketingPermissions?>

    fun clearConsentCache()

    fun getConsentFlow(): MutableStateFlow<CustomerConsentVersions?>

    fun hasMarketingConsent(): Boolean

    fun getMarketingPermissions2(): MarketingPermissions?

    fun getMarketingPermissionsSubject(): BehaviorSubject<Optional<MarketingPermissions>>

    fun reset()

}
