/*
 * Sets the marketing-permissions state to an in-progress Event when a subscription starts; the
 * Disposable it receives is ignored, so it only marks the start of a request.
 */
package app.fragment3

import app.util.event.Event
import io.jallalio.neptune.contract.model.Response
import io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class MarketingInProgressConsumer(private val viewModel: CustomerConsentVersionsViewModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        viewModel.marketingPermissions.setValue(Event(Response.createInProgress()))
    }
}
