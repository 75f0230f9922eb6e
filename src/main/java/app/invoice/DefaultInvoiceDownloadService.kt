/*
 * Downloads an invoice PDF through InvoiceDownloadApi and turns the HTTP outcome into a
 * DownloadInvoiceResult. Exceptions thrown while calling the API or reading the body are caught by
 * SafeRunner.runCatchingSuspend and mapped by DownloadInvoiceResult.from.
 */
package app.invoice

import app.util3.SafeRunner
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.DownloadInvoiceResult

class DefaultInvoiceDownloadService(private val apiClient: InvoiceDownloadApi) : InvoiceDownloadService {

    override suspend fun downloadInvoice(invoiceIdShort: String): DownloadInvoiceResult =
        SafeRunner.runCatchingSuspend {
            val invoiceResponse = apiClient.downloadInvoice(invoiceIdShort = invoiceIdShort)
            return@runCatchingSuspend if (invoiceResponse.isSuccessful) {
                // If the body is null, the !! throws inside the block and the failure goes to getOrElse.
                DownloadInvoiceResult.Success(invoiceResponse.body()!!.bytes())
            } else {
                // A 404 maps to InvoiceNotFound, and every other non-2xx code (for example 500)
                // maps to InvoiceDownloadFailed.
                when (invoiceResponse.code()) {
                    404 -> DownloadInvoiceResult.Error.InvoiceNotFound
                    else -> DownloadInvoiceResult.Error.InvoiceDownloadFailed
                }
            }
        }.getOrElse {
            DownloadInvoiceResult.from(it)
        }
}
