/*
 * Contract for fetching an invoice document by id as a DownloadInvoiceResult.
 */
package app.invoice

import io.jallalio.neptune.shared.financial.documents.invoice.client.model.DownloadInvoiceResult

interface InvoiceDownloadService {
    suspend fun downloadInvoice(invoiceId: String):DownloadInvoiceResult
}
