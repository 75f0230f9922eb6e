/*
 * Success callback for the consent-versions fetch. It stores the customer's marketing permissions
 * on the view model and then has the view model emit its loaded state.
 */
package app.customer.privacy

import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger

class ConsentVersionsResultConsumer(
    private val viewModel: AccountAndPrivacyViewModel,
) : Consumer<FetchCustomerConsentVersionsResult> {

    override fun accept(result: FetchCustomerConsentVersionsResult) {
        when (result) {
            is FetchCustomerConsentVersionsResult.Success -> {
                // The permissions are assigned first so they are already in place when the loaded
                // state is emitted.
                viewModel.marketingPermissions = result.customerConsentVersions.marketingPermissions
                viewModel.emitLoadedState()
            }
            is FetchCustomerConsentVersionsResult.Error -> {
                // An Error result is only logged, and nothing is emitted.
                Logger.logger.error("Failed to fetch customer consent versions")
            }
        }
    }
}
