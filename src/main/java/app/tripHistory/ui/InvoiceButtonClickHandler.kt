package app.tripHistory.ui

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import io.jallalio.neptune.feature.trip.history.ui.OpenInvoiceCoroutine
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel
import kotlinx.coroutines.launch

class InvoiceButtonClickHandler(private val viewModel: TripHistoryViewModel) : (String) -> Unit {

    override fun invoke(invoiceIdShort: String) {
        viewModel.analyticsHelper.track(AnalyticsEvent.ShowInvoice)

        // Any earlier invoice job is cancelled first, so only the latest request keeps running.
        // The analytics event is still tracked for every click.
        viewModel.pendingInvoiceRequest?.cancel()

        viewModel.pendingInvoiceRequest = viewModel.viewModelScope.launch(
            block = OpenInvoiceCoroutine(viewModel, invoiceIdShort)
        )
    }

}
