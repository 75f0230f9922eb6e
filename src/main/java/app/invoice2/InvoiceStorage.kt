/*
 * Holds the invoices folder provider and dispatcher that deletion jobs use, plus the result type
 * they return.
 */
package app.invoice2

import kotlinx.coroutines.CoroutineDispatcher

internal class InvoiceStorage(
  val invoicesFolder: InvoicesFolderProvider,
  val defaultDispatcher: CoroutineDispatcher
) {

  sealed class DeleteResult {
    data object Success : DeleteResult()
    data object Error : DeleteResult()
    data object NoStorage : DeleteResult()
  }

  /**
   * Deletes the files in the invoices folder; the folder itself stays.
   */
  suspend fun deleteInvoicesFolderFilesJob(): DeleteResult {
    val folder = invoicesFolder.getExternalFilesDirOrNull() ?: return DeleteResult.NoStorage
    // map is used rather than all so that every entry is attempted even after one fails. A missing
    // listing becomes an empty list.
    val deleted = folder.listFiles().orEmpty().map { it.deleteRecursively() }
    // An empty folder gives an empty list, and all on it is true, so the result is Success; one
    // false among three entries gives Error.
    return if (deleted.all { it }) DeleteResult.Success else DeleteResult.Error
  }

}
