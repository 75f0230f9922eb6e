package app.loyalty6

import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsRequest
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel
import si0.q_2
import io.reactivex.rxjava3.functions.Function

/**
 * Maps the consent fetch result to an optional marketing permissions update.
 */
class ConsentUpdateMapper(private val viewModel: LoyaltyRegistrationViewModel) : i_2<FetchCustomerConsentVersionsResult, q_2<Unit>> {

  // Opts the customer in to all marketing channels when none of them is enabled yet
  override fun apply(result: FetchCustomerConsentVersionsResult): q_2<Unit> =
      if (result is FetchCustomerConsentVersionsResult.Success &&
          result.customerConsentVersions.marketingPermissions?.isAnyEnabled() != true) {
        // Enables all four channels, stamped with the latest permissions version and the view
        // model's current time.
        dj0.g_2(
            dj0.i_2(
                viewModel.customerConsentRepository
                    .updateMarketingPermissions(
                        UpdateMarketingPermissionsRequest(
                            isByPhoneAllowed = true,
                            isByMailAllowed = true,
                            isByEmailAllowed = true,
                            isBySmsAllowed = true,
                            version = result.customerConsentVersions.latestVersionMarketingPermissions.version,
                            updatedAt = viewModel.dateProvider.now()
                        )
                    ),
                MarketingPermissionsErrorConsumer
            ),
            MarketingPermissionsSuccessConsumer
        )
      } else {
        // Failed fetches skip the update, as do customers with any channel already enabled. A null
        // marketingPermissions still counts as none enabled.
        q_2.h(Unit)
      }
}
