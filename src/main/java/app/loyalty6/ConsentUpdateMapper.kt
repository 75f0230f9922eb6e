/*
 * Decides, inside an RxJava chain, whether marketing consent must be written after a
 * consent-versions fetch. A successful result whose permissions are null or have none enabled
 * triggers one update that sets all four channel flags, using the latest permissions version and
 * the view model's date provider. Errors and successes go to their consumers, and the response
 * becomes Unit. Any other result, including a failed fetch, emits Unit at once.
 */
package app.loyalty6

import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ConsentUpdateMapper(private val viewModel: LoyaltyRegistrationViewModel) : Function<FetchCustomerConsentVersionsResult, Single<Unit>> {

  // Opts the customer in to all marketing channels when none of them is enabled yet
  override fun apply(result: FetchCustomerConsentVersionsResult): Single<Unit> =
      if (result is FetchCustomerConsentVersionsResult.Success &&
          result.customerConsentVersions.marketingPermissions?.isAnyEnabled() != true) {
        viewModel.customerConsentRepository
            .updateMarketingPermissionsAsync(
                UpdateMarketingPermissionsRequest(
                    isEmail = true,
                    isPushNotification = true,
                    isTextMessage = true,
                    isAdvertisement = true,
                    version = result.customerConsentVersions.latestVersionMarketingPermissions.version,
                    lastRequestForMarketingPermissionDate = viewModel.dateProvider.getDate()
                )
            )
            .doOnError(MarketingPermissionsErrorConsumer())
            .doOnSuccess(MarketingPermissionsSuccessConsumer())
            .map { }
      } else {
        Single.just(Unit)
      }
}
