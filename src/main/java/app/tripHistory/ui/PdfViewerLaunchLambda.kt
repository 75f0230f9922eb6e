/*
 * Reads a dialog result from the bundle and, only when the positive button was pressed, opens the
 * Play Store page for the Google PDF viewer; any other result does nothing.
 */
package app.tripHistory.ui

import android.os.Bundle
import app.browser.openInPlayStore
import app.syreno.EmoDialogFragment
import externalapps.ExternalApp
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryFragment

class PdfViewerLaunchLambda(
    private val bundle: Bundle,
    private val fragment: TripHistoryFragment
) : () -> Unit {

    override fun invoke() {
        val result = EmoDialogFragment.getResult(bundle)
        if (result is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed) {
            fragment.requireActivity().openInPlayStore(ExternalApp.GooglePdfViewer)
        }
    }
}
