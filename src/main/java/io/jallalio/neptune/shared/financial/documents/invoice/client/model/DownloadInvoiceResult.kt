/*
 * Models the result of an invoice download: the downloaded bytes on success, or one of three
 * errors. `from` reports a failure before mapping it to an error.
 */
package io.jallalio.neptune.shared.financial.documents.invoice.client.model

import java.io.IOException

import logging.Logger

sealed class DownloadInvoiceResult {
    class Success(val byteArray: ByteArray) : DownloadInvoiceResult()

    sealed class Error : DownloadInvoiceResult() {
        data object NoInternet : Error()
        data object InvoiceNotFound : Error()
        data object InvoiceDownloadFailed : Error()
    }

    companion object {
        fun from(throwable: Throwable): DownloadInvoiceResult {
            Logger.report(throwable, "Failed to download invoice")
            // Only an IOException or a subclass maps to NoInternet; any other throwable becomes
            // InvoiceDownloadFailed.
            return when (throwable) {
                is IOException -> Error.NoInternet
                else -> Error.InvoiceDownloadFailed
            }
        }
    }
}
