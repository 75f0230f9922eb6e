/*
 * Maps the terms confirmation result into view model state, on the main thread. On success, the
 * confirmed terms are published as a success Event. An error result goes to handleTermsError with
 * null, the same handler that thrown failures reach with their throwable.
 */
package app.fragment3

import app.util.event.Event
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel
import io.reactivex.rxjava3.functions.Consumer

class TermsResultConsumer(private val viewModel: CustomerConsentVersionsViewModel) : Consumer<ConfirmTermsAndConditionsResult> {
    override fun accept(result: ConfirmTermsAndConditionsResult) {
        when (result) {
            is ConfirmTermsAndConditionsResult.Success -> viewModel.termsAndConditions.setValue(Event(Response.createSuccess(result.termsAndConditions)))
            is ConfirmTermsAndConditionsResult.Error -> viewModel.handleTermsError(null)
        }
    }
}
