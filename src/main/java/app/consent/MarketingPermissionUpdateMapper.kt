/*
 * Turns a consent-versions fetch result into an asynchronous marketing-permission update, suited
 * to flatMap. On success it builds a request that sets all four channels to the single constructor
 * flag. It tags the request with the latest marketing version and the provider's current date,
 * sends it through the updater's repository and converts the reply with UpdateResultMapper.
 */
package app.consent

import app.consent.MarketingPermissionUpdater.UpdateMarketingPermissionsOutcome
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class MarketingPermissionUpdateMapper(
    private val updater: MarketingPermissionUpdater,
    private val marketingAllowed: Boolean,
) : Function<FetchCustomerConsentVersionsResult, Single<UpdateMarketingPermissionsOutcome>> {
    override fun apply(result: FetchCustomerConsentVersionsResult): Single<UpdateMarketingPermissionsOutcome> {
        return if (result is FetchCustomerConsentVersionsResult.Success) {
            val updateMarketingPermissionsRequest = UpdateMarketingPermissionsRequest(
                isEmail = marketingAllowed,
                isPushNotification = marketingAllowed,
                isTextMessage = marketingAllowed,
                isAdvertisement = marketingAllowed,
                version = result.customerConsentVersions.latestVersionMarketingPermissions.version,
                lastRequestForMarketingPermissionDate = updater.dateProvider.getDate(),
            )
            updater.customerConsentRepository.updateMarketingPermissionsAsync(updateMarketingPermissionsRequest)
                .map(UpdateResultMapper)
        } else {
            // A failed fetch skips the update and emits Error at once, without calling the
            // repository.
            Single.just(UpdateMarketingPermissionsOutcome.Error)
        }
    }
}
