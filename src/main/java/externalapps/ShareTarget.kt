/*
 * Lists share targets. Only PdfApp builds an intent, which exposes a local PDF file through a
 * FileProvider content URI.
 */
package externalapps

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

sealed class ShareTarget {

    data object TextApp : ShareTarget()

    data object PdfApp : ShareTarget() {
        fun createPdfIntent(
            context: Context,
            pdfFile: File,
            authority: String,
        ): Intent {
            // getUriForFile throws IllegalArgumentException if the file is not under a path
            // configured for this authority.
            val uri = FileProvider.getUriForFile(context, authority, pdfFile)
            return Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                // The read grant lets the viewer open the content URI. NO_HISTORY keeps the viewer
                // off the back stack once the user leaves it.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
    }

    data object SendFilesApp : ShareTarget()
}
