package customer.profile

import app.customer.CustomerProfileRepository

class ProfileUpdater(val customerProfileRepository: CustomerProfileRepository) {

    sealed interface ProfileUpdateResult {
        data object Success : ProfileUpdateResult
        data object Error : ProfileUpdateResult
    }

    /**
     * Saves the current profile again with only the email-verified flag changed.
     */
    fun updateEmailVerified(verified: Boolean) = cj0.i_2(
        customerProfileRepository.getProfileUpdates()
    ).flatMap(ProfileUpdateFlowMapper(this@ProfileUpdater, verified))
}
