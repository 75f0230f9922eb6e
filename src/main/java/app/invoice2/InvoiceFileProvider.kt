/*
 * Builds "<invoiceId>.pdf" inside the invoices folder on the given dispatcher without creating the
 * file. A null folder yields a bare relative path.
 */
package app.invoice2

import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InvoiceFileProvider(val getInvoicesFolder: InvoicesFolderProvider, val defaultDispatcher: CoroutineDispatcher) {
    suspend operator fun invoke(invoiceId: String): File = withContext(defaultDispatcher) {
        val folder = getInvoicesFolder.getExternalFilesDirOrNull()
        File(folder, "$invoiceId.pdf")
    }
}
