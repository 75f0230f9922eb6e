/*
 * Fetches the Invoices folder on the given dispatcher through the context extension
 * getExternalFilesDirOrNull and passes on its result, null included.
 */
package app.invoice2

import android.content.Context
import app.animation.getExternalFilesDirOrNull
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InvoicesFolderProvider(val context: Context, val defaultDispatcher: CoroutineDispatcher) {
    suspend fun getExternalFilesDirOrNull(): File? = withContext(defaultDispatcher) {
        context.getExternalFilesDirOrNull("Invoices")
    }
}
