package agreements

import customer.profile.ProfileUpdater
import io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.util.event.Event

/**
 * Result of the activation request: a success closes the agreements, an error result (which
 * carries no throwable) is handled like a failed request.
 */
class SuccessConsumer internal constructor(
    private val viewModel: BrivaTorAgreementsViewModel
) : Consumer<ProfileUpdater.ProfileUpdateResult> {

    override fun accept(profileUpdateResult: ProfileUpdater.ProfileUpdateResult) {
        when (profileUpdateResult) {
            ProfileUpdater.ProfileUpdateResult.Success ->
                viewModel.events.value = Event(BrivaTorAgreementsViewModel.Event.NavigateBack)
            ProfileUpdater.ProfileUpdateResult.Error -> viewModel.handleError(null)
        }
    }
}
