/*
 * Reads a popup's result from the bundle and acknowledges the trip rejection through the view
 * model only when the primary button was pressed or the popup was canceled; every other result is
 * ignored.
 */
package app.hilt.fragment

import android.os.Bundle
import app.popup3.EmoPopupFragment
import app.popup3.EmoPopupFragment.EmoPopupResult.Canceled
import app.popup3.EmoPopupFragment.EmoPopupResult.PrimaryButtonPressed
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment

class ConfirmAlertsResultListener(
        private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) {
        val onConfirmed = { scene.viewModel.acknowledgeTripRejection() }
        val popupResult = EmoPopupFragment.result(result)
        if (popupResult is PrimaryButtonPressed || popupResult is Canceled) {
            onConfirmed()
        }
    }
}
