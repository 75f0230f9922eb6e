/*
 * Clears downloaded invoices on the storage's dispatcher, and reports NoStorage when there is no
 * external directory.
 */
package app.invoice2

import kotlinx.coroutines.withContext

/**
 * Deletes all previously downloaded invoices from Storage
 */
internal suspend fun InvoiceStorage.deleteInvoices(): InvoiceStorage.DeleteResult = withContext(defaultDispatcher) {
  val invoicesDirectory = invoicesFolder.getExternalFilesDirOrNull()
  invoicesDirectory?.let {
    // deleteRecursively also removes the directory itself. It returns false if any entry fails,
    // and files already deleted stay deleted.
    if (it.deleteRecursively()) InvoiceStorage.DeleteResult.Success else InvoiceStorage.DeleteResult.Error
  } ?: InvoiceStorage.DeleteResult.NoStorage
}
