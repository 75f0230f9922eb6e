package app.invoice

import app.util3.SafeRunner
import io.jallalio.neptune.shared.financial.documents.invoice.client.model.DownloadInvoiceResult

class DefaultInvoiceDownloadService(private val apiClient: InvoiceDownloadApi) : InvoiceDownloadService {

    override suspend fun downloadInvoice(invoiceIdShort: String): DownloadInvoiceResult =
        SafeRunner.runCatchingSuspend {
            val invoiceResponse = apiClient.downloadInvoice(invoiceIdShort = invoiceIdShort)
            return@runCatchingSuspend if (invoiceResponse.a()) {
                // If b is null, the !! throws inside the block and the failure goes to getOrElse.
                DownloadInvoiceResult.Success(invoiceResponse.b!!.b())
            } else {
                // Only 404 maps to InvoiceNotFound; every other value becomes
                // InvoiceDownloadFailed.
                when (invoiceResponse.a.d) {
                    404 -> DownloadInvoiceResult.Error.InvoiceNotFound
                    else -> DownloadInvoiceResult.Error.InvoiceDownloadFailed
                }
            }
        }.getOrElse {
            DownloadInvoiceResult.from(it)
        }
}
