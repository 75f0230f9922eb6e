/*
 * Handles an invoice click by logging an analytics event, then launching openInvoiceCoroutine in
 * the view model's scope.
 */
package app.tripHistory.ui

import androidx.lifecycle.viewModelScope
import app.action2.Action2
import io.jallalio.neptune.feature.trip.history.ui.openInvoiceCoroutine
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel
import kotlinx.coroutines.launch

class InvoiceButtonClickHandler(private val viewModel: TripHistoryViewModel) : (String) -> Unit {

    override fun invoke(invoiceIdShort: String) {
        viewModel.analyticsHelper.trackEvent(Action2.ActionShowInvoice)

        // Cancelling the earlier job first leaves only the latest click's request running after
        // repeated taps.
        viewModel.pendingInvoiceRequest?.cancel()

        viewModel.pendingInvoiceRequest = viewModel.viewModelScope.launch(
            block = { openInvoiceCoroutine(viewModel, invoiceIdShort) }
        )
    }

}
