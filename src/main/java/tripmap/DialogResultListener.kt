/*
 * Handles the result of the dialog shown when Google Maps is unavailable: a positive press opens
 * the Play Store listing for Google Maps, and every other result is ignored.
 */
package tripmap

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.browser.openInPlayStore
import app.syreno.EmoDialogFragment
import externalapps.ExternalApp
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment

internal class DialogResultListener(private val fragment: TripMapFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        with(fragment) {
            when (EmoDialogFragment.getResult(result)) {
                // Positive button opens Google Maps in the Play Store
                is EmoDialogFragment.EmoDialogResult.PositiveButtonPressed -> {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    val hostActivity = requireActivity()
                    hostActivity.openInPlayStore(ExternalApp.GoogleMaps)
                }
                else -> Unit
            }
        }
    }
}
