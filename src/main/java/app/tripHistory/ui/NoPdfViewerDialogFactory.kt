package app.tripHistory.ui

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

class NoPdfViewerDialogFactory : () -> EmoDialogFragment.EmoDialogFactory {

    companion object {
        @JvmField
        val instance = NoPdfViewerDialogFactory()
    }

    /**
     * Each call builds a new dialog factory. The shared instance itself holds no state.
     */
    override fun invoke(): EmoDialogFragment.EmoDialogFactory {
        return EmoDialogFragment.EmoDialogFactory.create(
            id = "PDF_VIEWER_NOT_FOUND_DIALOG",
            title = R.string.noPDFViewerDialog_title_android,
            description = R.string.noPDFViewerDialog_description_android,
            positiveButton = R.string.noPDFViewerDialog_downloadButton_android,
            negativeButton = R.string.noPDFViewerDialog_cancelButton_android
        )
    }
}
