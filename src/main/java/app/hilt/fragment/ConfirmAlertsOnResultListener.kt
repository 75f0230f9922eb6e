/*
 * Acknowledges a trip rejection in the view model from within the block that the fragment's
 * handleArguments helper receives for the result bundle.
 */
package app.hilt.fragment

import android.os.Bundle
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment

class ConfirmAlertsOnResultListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) = scene.handleArguments(result) {
        scene.viewModel.acknowledgeTripRejection()
    }
}
