/*
 * Turns a consent-versions fetch result into the view model's marketingPermission flag and then
 * republishes the view state. Success takes the flag from the fetched marketing permissions, and
 * Error forces it to false; in both cases the flag is set before publishViewState runs.
 */
package app.profile2

import logging.Logger
import io.reactivex.rxjava3.functions.Consumer
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel

internal class ConsentVersionsConsumer(
    private val viewModel: ProfileHomeViewModel,
) : Consumer<FetchCustomerConsentVersionsResult> {

    override fun accept(result: FetchCustomerConsentVersionsResult) {
        when (result) {
            is FetchCustomerConsentVersionsResult.Success -> {
                val consentVersions = result.customerConsentVersions
                Logger.info("Success to fetched marketing permission")

                // A missing marketingPermissions object is treated as not granted, because null
                // falls through to false, the same outcome as Error.
                this.viewModel.marketingPermission =
                    consentVersions.marketingPermissions?.isAnyEnabled() ?: false
                this.viewModel.publishViewState()
            }

            FetchCustomerConsentVersionsResult.Error -> {
                Logger.warn("Failed to fetched marketing permission")

                this.viewModel.marketingPermission = false
                this.viewModel.publishViewState()
            }
        }
    }
}
