/*
 * Maps a marketing-permissions update result into view model state. On success, the returned
 * permissions are posted as a success Event. On error, handleMarketingError is called with null in
 * place of a throwable.
 */
package app.fragment3

import app.util.event.Event
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.client.model.UpdateMarketingPermissionsResult
import io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel
import io.reactivex.rxjava3.functions.Consumer

class MarketingResultConsumer(private val viewModel: CustomerConsentVersionsViewModel) : Consumer<UpdateMarketingPermissionsResult> {
    override fun accept(result: UpdateMarketingPermissionsResult) {
        when (result) {
            is UpdateMarketingPermissionsResult.Success -> viewModel.marketingPermissions.setValue(Event(Response.createSuccess(result.marketingPermissions)))
            is UpdateMarketingPermissionsResult.Error -> viewModel.handleMarketingError(null)
        }
    }
}
