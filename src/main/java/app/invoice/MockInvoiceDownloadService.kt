/*
 * Download service that makes no network call and always reports success with an empty byte array.
 */
package app.invoice

import io.jallalio.neptune.shared.financial.documents.invoice.client.model.DownloadInvoiceResult

class MockInvoiceDownloadService() : InvoiceDownloadService {

    override suspend fun downloadInvoice(invoiceIdShort: String): DownloadInvoiceResult {
        return DownloadInvoiceResult.Success(byteArrayOf())
    }
}
