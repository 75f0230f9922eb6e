package app.fragment3

import app.util.event.Event
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel
import ti0.c_2
import ui0.e_2

/**
 * Marks the terms confirmation as in progress. The argument is ignored; only the call itself
 * matters.
 */
class TermsInProgressConsumer(private val viewModel: CustomerConsentVersionsViewModel) : e_2<c_2> {
    override fun accept(disposable: c_2) {
        viewModel.termsAndConditions.j(Event(Response.createInProgress()))
    }
}
