/*
 * Acknowledges the customer-not-shown alert through the view model, inside the block given to the
 * fragment's handleArguments helper for the result bundle.
 */
package app.hilt.fragment

import android.os.Bundle
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment

class DismissAlertsOnResultListener(
    private val scene: TripAlertsFragment,
) : (Bundle) -> Unit {

    override fun invoke(result: Bundle) = scene.handleArguments(result) {
        scene.viewModel.acknowledgeCustomerNotShown()
    }
}
