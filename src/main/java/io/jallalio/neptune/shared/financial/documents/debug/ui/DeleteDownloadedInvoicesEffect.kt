/*
 * Runs the invoice-folder deletion on the view model's InvoiceStorage and turns the returned
 * result into a view action, which the screen shows as an error or success popup.
 */
package io.jallalio.neptune.shared.financial.documents.debug.ui

import app.util.event.Event
import app.invoice2.InvoiceStorage
import io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugViewModel.ViewAction

internal suspend fun deleteDownloadedInvoicesEffect(viewModel: FinancialDocumentsDebugViewModel) {
    // Suspends until the deletion job returns; the result's class picks which action replaces the
    // value in _viewActions.
    when (viewModel.deleteDownloadedInvoices.deleteInvoicesFolderFilesJob()) {
        is InvoiceStorage.DeleteResult.Error ->
            viewModel._viewActions.value = Event(ViewAction.ShowDeleteDownloadedInvoicesError)
        is InvoiceStorage.DeleteResult.NoStorage ->
            viewModel._viewActions.value = Event(ViewAction.ShowDeleteDownloadedInvoicesNoStorage)
        is InvoiceStorage.DeleteResult.Success ->
            viewModel._viewActions.value = Event(ViewAction.ShowDeleteDownloadedInvoicesSuccess)
    }
}
