/*
 * An RxJava Consumer for a profile update result: Success is only logged at debug level, while
 * Error is reported to the BrivaTor view model.
 */
package app.brivator.di

import timber.log.Timber
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel
import customer.profile.ProfileUpdater
import io.reactivex.rxjava3.functions.Consumer

class PartnershipUpdateConsumer internal constructor(
    private val viewModel: BrivaTorViewModel
) : Consumer<ProfileUpdater.ProfileUpdateResult> {

    override fun accept(profileUpdateResult: ProfileUpdater.ProfileUpdateResult) {
        when (profileUpdateResult) {
            ProfileUpdater.ProfileUpdateResult.Success -> Timber.d("Setting hvv partnership state to inactive was successful")
            // The Error result carries no throwable, so null is passed on.
            ProfileUpdater.ProfileUpdateResult.Error -> viewModel.reportInactiveError(null)
        }
    }

}
