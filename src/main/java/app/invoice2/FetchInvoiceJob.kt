/*
 * Downloads one invoice on the saver's dispatcher and either hands the bytes to saveInvoice or
 * maps the download error to a matching failure.
 */
package app.invoice2

import kotlinx.coroutines.withContext
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.DownloadInvoiceResult

/**
 * On success the result of saveInvoice, success or saving failure, is returned unchanged.
 */
internal suspend fun InvoiceSaver.fetchInvoice(invoiceId: String): InvoiceSaver.SaveResult = withContext(defaultDispatcher) {
  // Both inner and outer when have no else branch, so a new download error type must be mapped
  // here before this compiles.
  when (val result = repository.downloadInvoice(invoiceId)) {
    is DownloadInvoiceResult.Success -> saveInvoice(invoiceId, result.byteArray)
    is DownloadInvoiceResult.Error -> when (result) {
      is DownloadInvoiceResult.Error.NoInternet -> InvoiceSaver.SaveResult.Failure.NoInternet
      is DownloadInvoiceResult.Error.InvoiceNotFound -> InvoiceSaver.SaveResult.Failure.InvoiceNotFound
      is DownloadInvoiceResult.Error.InvoiceDownloadFailed -> InvoiceSaver.SaveResult.Failure.InvoiceDownloadFailed
    }
  }
}
