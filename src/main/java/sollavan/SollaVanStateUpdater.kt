/*
 * Replaces the SollaVan view model's view state, computing it from a (prebooking, possibility)
 * pair.
 */
package sollavan

import io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan.SollaVanViewModel
import trip.booking.flow.TripPreferencesHolder.ServiceAreaPossibility

class SollaVanStateUpdater(
    private val viewModel: SollaVanViewModel,
) : suspend (Pair<Boolean, ServiceAreaPossibility>) -> Unit {

    override suspend fun invoke(value: Pair<Boolean, ServiceAreaPossibility>) {
        val (isPrebooking, serviceAreaPossibility) = value
        // True only when not prebooking and the area is Possible: (false, Possible) gives true,
        // (true, Possible) gives false.
        viewModel.viewState.value = SollaVanViewModel.ViewState(
            !isPrebooking && serviceAreaPossibility is ServiceAreaPossibility.Possible
        )
    }
}
