package app.invoice2

import coroutines.withDispatcher

/**
 * Deletes all previously downloaded invoices from Storage
 */
internal suspend fun InvoiceStorage.deleteInvoices(): InvoiceStorage.DeleteResult = withDispatcher(defaultDispatcher) {
  // The directory lookup uses the folder provider's own dispatcher, and the deletion runs on
  // defaultDispatcher.
  val invoicesDirectory = withDispatcher(invoicesFolder.dispatcher) {
    invoicesFolder.getAllInvoicesDirectory()
  }
  invoicesDirectory?.let {
    // deleteRecursively returns false if any file survives, so Error can leave some files deleted.
    if (it.deleteRecursively()) InvoiceStorage.DeleteResult.Success else InvoiceStorage.DeleteResult.Error
  } ?: InvoiceStorage.DeleteResult.NoStorage
}
