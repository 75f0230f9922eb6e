/*
 * Writes invoice bytes to a file from the file provider and reports the outcome as a SaveResult,
 * cleaning up after a failed write.
 */
package app.invoice2

import app.invoice.InvoiceDownloadService
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import logging.Logger

class InvoiceSaver(
  private val getInvoiceFile: InvoiceFileProvider,
  val repository: InvoiceDownloadService,
  val defaultDispatcher: CoroutineDispatcher
) {

  /**
   * This does no dispatcher switch of its own; fetchInvoice calls it inside withContext.
   */
  suspend fun saveInvoice(invoiceId: String, invoiceByteArray: ByteArray): SaveResult {
    val pdfFile = getInvoiceFile(invoiceId)

    // Only IOException is turned into a result; any other exception from the write reaches the
    // caller.
    return try {
      pdfFile.writeBytes(invoiceByteArray)
      SaveResult.Success(invoiceIdShort = invoiceId)
    } catch (exception: IOException) {
      Logger.e(exception = exception, message = "Saving invoice to storage failed")
      // A failed write can leave a truncated PDF, so it is removed. A failure while deleting is
      // only logged, so the caller still gets InvoiceSavingFailed.
      try {
        pdfFile.delete()
      } catch (deleteException: Exception) {
        Logger.e(exception = deleteException,
                 message = "Partially saved invoice could not be deleted")
      }
      SaveResult.Failure.InvoiceSavingFailed
    }
  }

  sealed class SaveResult {
    /**
     * invoiceIdShort holds the invoiceId exactly as passed to saveInvoice.
     */
    data class Success(val invoiceIdShort: String) : SaveResult()

    sealed class Failure : SaveResult() {
      data object InvoiceNotFound : Failure()
      data object InvoiceSavingFailed : Failure()
      data object NoInternet : Failure()
      data object InvoiceDownloadFailed : Failure()
      data object Unknown : Failure()
    }
  }
}
