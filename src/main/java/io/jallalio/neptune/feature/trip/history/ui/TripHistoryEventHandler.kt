/*
 * Turns each trip-history UiEvent into an action on the fragment. NavigateBack goes through the
 * activity's back dispatcher. ShowError maps the failure kind to a title and description string
 * pair for an error popup. OpenPdf starts a PDF viewer intent and shows a dialog instead when no
 * app can handle it.
 */
package io.jallalio.neptune.feature.trip.history.ui

import android.content.ActivityNotFoundException
import externalapps.ShareTarget
import app.tripHistory.ui.NoPdfViewerDialogFactory
import app.invoice2.InvoiceSaver.SaveResult
import app.util.android.PopupHelper.showErrorPopup
import timber.log.Timber
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel.UiEvent
import app.animation.showDialogIfMissing

/**
 * Implements the function type, so it can be passed wherever a (UiEvent) -> Unit consumer is
 * expected. requireActivity and requireContext throw if the fragment is not attached when an event
 * arrives.
 */
internal class TripHistoryEventHandler(private val fragment: TripHistoryFragment) : (UiEvent) -> Unit {

    override fun invoke(event: UiEvent) {
        if (event == UiEvent.NavigateBack) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        } else if (event is UiEvent.ShowError) {
            val eventError =
                event.error
            // The when is an expression with no else branch, so every Failure case must be listed
            // here, and a new case needs its own string pair.
            val (titleRes, descriptionRes) =
                when (eventError) {
                    SaveResult.Failure.NoInternet ->
                        R.string.general_error_noInternet_title to R.string.general_error_noInternet_description
                    SaveResult.Failure.InvoiceNotFound ->
                        R.string.tripHistory_invoiceNotAvailable_title to R.string.tripHistory_invoiceNotAvailable_description
                    SaveResult.Failure.InvoiceDownloadFailed ->
                        R.string.tripHistory_invoiceError_title to R.string.tripHistory_invoiceError_description
                    SaveResult.Failure.InvoiceSavingFailed ->
                        R.string.downloadInvoice_error_cannotStore_title to R.string.downloadInvoice_error_cannotStore_description
                    SaveResult.Failure.Unknown ->
                        R.string.general_error_title to R.string.general_error_description
                }
            fragment.requireActivity().showErrorPopup(titleRes, descriptionRes)
        } else if (event is UiEvent.OpenPdf) {
            val pdfFile = event.pdfFile
            try {
                fragment.startActivity(
                    ShareTarget.PdfApp.createPdfIntent(
                        fragment.requireContext(),
                        pdfFile,
                        "${fragment.requireContext().packageName}.shared.financial.documents.fileProvider"
                    )
                )
            } catch (ex: ActivityNotFoundException) {
                Timber.e(ex, "PDF viewer app not found")
                // The fixed tag lets showDialogIfMissing recognise this dialog across repeated
                // failed attempts.
                fragment.showDialogIfMissing("PDF_VIEWER_NOT_FOUND_DIALOG", NoPdfViewerDialogFactory.instance)
            }
        }
    }
}
