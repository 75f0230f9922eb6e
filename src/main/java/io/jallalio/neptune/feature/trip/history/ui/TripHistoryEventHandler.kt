package io.jallalio.neptune.feature.trip.history.ui

import android.content.ActivityNotFoundException
import externalapps.ShareTarget
import app.tripHistory.ui.NoPdfViewerDialogFactory
import app.util.android.PopupHelper
import app.invoice2.InvoiceSaver.FetchInvoiceResult
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel.UiEvent
import app.animation.showDialogIfMissing

internal class TripHistoryEventHandler(private val fragment: TripHistoryFragment) : (UiEvent) -> Unit {

    override fun invoke(event: UiEvent) {
        if (event == UiEvent.NavigateBack) {
            fragment.requireActivity().onBackPressedDispatcher.c()
        } else if (event is UiEvent.ShowError) {
            val eventError =
                event.error
            val (titleRes, descriptionRes) =
                when (eventError) {
                    FetchInvoiceResult.Failure.NoInternet ->
                        R.string.general_error_noInternet_title to R.string.general_error_noInternet_description
                    FetchInvoiceResult.Failure.InvoiceNotFound ->
                        R.string.tripHistory_invoiceNotAvailable_title to R.string.tripHistory_invoiceNotAvailable_description
                    FetchInvoiceResult.Failure.DownloadFailed ->
                        R.string.tripHistory_invoiceError_title to R.string.tripHistory_invoiceError_description
                    FetchInvoiceResult.Failure.SavingFailed ->
                        R.string.downloadInvoice_error_cannotStore_title to R.string.downloadInvoice_error_cannotStore_description
                    FetchInvoiceResult.Failure.UnknownFailure ->
                        R.string.general_error_title to R.string.general_error_description
                }
            PopupHelper.showErrorPopup(fragment.requireActivity(), titleRes, descriptionRes)
        } else if (event is UiEvent.OpenPdf) {
            val pdfFile = event.pdfFile
            try {
                // The file-provider authority is built from the package name. For example, package
                // com.example gives com.example.shared.financial.documents.fileProvider.
                fragment.startActivity(
                    ShareTarget.PdfApp.createPdfIntent(
                        fragment.requireContext(),
                        pdfFile,
                        "${fragment.requireContext().packageName}.shared.financial.documents.fileProvider"
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                // No installed app can handle the PDF intent. The exception is caught and logged,
                // and a dialog is shown instead of letting it propagate.
                ol0.a_2.a.r(ex, "PDF viewer app not found")
                fragment.showDialogIfMissing("PDF_VIEWER_NOT_FOUND_DIALOG", NoPdfViewerDialogFactory.instance)
            }
        }
    }
}
