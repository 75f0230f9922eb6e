package app.loyalty6

import event.Event
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel

class NavigateToOverviewRunnable(
    private val viewModel: LoyaltyRegistrationViewModel,
) : ui0.a_2 {
    override fun run() {
        // Each run assigns a new Event instance, so repeated runs each emit a new value.
        viewModel.events.value = Event(LoyaltyRegistrationViewModel.NavigationEvent.NavigateToMissionsOverview)
    }
}
