package io.jallalio.neptune.feature.customer.scene.emailresend

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import kotlinx.coroutines.flow.update

/**
 * Utility class to collect and update the email address in the [ProfileEmailResendViewModel] state.
 */
class EmailAddressCollector(
    private val viewModel: ProfileEmailResendViewModel,
) {
    suspend fun collect(profile: CustomerProfile) {
        viewModel
            .viewState
            .update {
                // update reapplies this copy if the state changed meanwhile, so only the email is
                // replaced.
                it.copy(emailAddress = profile.email)
            }
    }
}
