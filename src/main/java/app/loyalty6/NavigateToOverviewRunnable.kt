/*
 * RxJava completion action that puts a NavigateToMissionsOverview event, wrapped in Event, into
 * the view model's events holder for observers to act on.
 */
package app.loyalty6

import app.util.event.Event
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel

class NavigateToOverviewRunnable(
    private val viewModel: LoyaltyRegistrationViewModel,
) : io.reactivex.rxjava3.functions.Action {
    override fun run() {
        viewModel.events.value = Event(LoyaltyRegistrationViewModel.Event.NavigateToMissionsOverview)
    }
}
