/*
 * Builds the dialog shown when no PDF viewer is available, with a title, a description, a download
 * button and a cancel button.
 */
package app.tripHistory.ui

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

class NoPdfViewerDialogFactory : () -> EmoDialogFragment {

    companion object {
        /**
         * One shared instance, exposed to Java callers as a static field.
         */
        @JvmField
        val instance = NoPdfViewerDialogFactory()
    }

    override fun invoke(): EmoDialogFragment {
        // Results from this dialog are sent under the request key set here, so a result listener
        // must register for that same key.
        return EmoDialogFragment.newInstance(
            requestKey = "PDF_VIEWER_NOT_FOUND_DIALOG",
            title = R.string.noPDFViewerDialog_title_android,
            text = R.string.noPDFViewerDialog_description_android,
            positiveButtonText = R.string.noPDFViewerDialog_downloadButton_android,
            negativeButtonText = R.string.noPDFViewerDialog_cancelButton_android
        )
    }
}
