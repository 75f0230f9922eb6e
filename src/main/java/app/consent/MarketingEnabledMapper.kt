/*
 * Reduces a consent-versions fetch result to one Boolean for an RxJava map step: true only when
 * the fetch succeeded and its marketing permissions are present with isAnyEnabled() true.
 */
package app.consent

import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.reactivex.rxjava3.functions.Function

object MarketingEnabledMapper :
    Function<FetchCustomerConsentVersionsResult, Boolean> {
    override fun apply(customerConsentVersionsResult: FetchCustomerConsentVersionsResult): Boolean =
        when (customerConsentVersionsResult) {
            // Failed fetches and null permissions both count as not enabled.
            FetchCustomerConsentVersionsResult.Error -> false
            is FetchCustomerConsentVersionsResult.Success ->
                customerConsentVersionsResult.customerConsentVersions.marketingPermissions?.isAnyEnabled() ?: false
        }
}
