package app.brivator.di

import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel
import customer.profile.ProfileUpdater
import ui0.e_2

class PartnershipUpdateConsumer internal constructor(
    private val viewModel: BrivaTorViewModel
) : e_2<ProfileUpdater.ProfileUpdateResult> {

    override fun accept(profileUpdateResult: ProfileUpdater.ProfileUpdateResult) {
        when (profileUpdateResult) {
            // Success is only logged and viewState is not changed. The error result carries no
            // throwable, so null is passed on.
            ProfileUpdater.ProfileUpdateResult.UpdateSuccess -> ol0.a_2.a.a("Setting hvv partnership state to inactive was successful")
            ProfileUpdater.ProfileUpdateResult.UpdateError -> viewModel.onPartnershipUpdateError(null)
        }
    }

}
