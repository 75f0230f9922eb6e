/*
 * Creates a new EmoDialogFragment on every invocation, keyed by a fixed tag string and built from
 * four string resources for title, description and two buttons.
 */
package tripmap

import app.syreno.EmoDialogFragment
import io.jallalio.neptune.R

internal object GoogleMapsDialogProvider : () -> EmoDialogFragment {
    override fun invoke() = EmoDialogFragment.newInstance(
        "GOOGLE_MAPS_NOT_INSTALLED_DIALOG",
        R.string.noGoogleMapsDialog_title_android,
        R.string.noGoogleMapsDialog_description_android,
        R.string.noGoogleMapsDialog_downloadButton_android,
        R.string.noGoogleMapsDialog_cancelButton_android
    )
}
