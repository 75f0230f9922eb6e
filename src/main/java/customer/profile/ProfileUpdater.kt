package customer.profile

import app.customer.CustomerProfileRepository

class ProfileUpdater(val customerProfileRepository: CustomerProfileRepository) {

    sealed interface ProfileUpdateResult {
        data object Success : ProfileUpdateResult
        data object Error : ProfileUpdateResult
    }

    /**
     * Updates the current profile on the backend with only the partnership flag changed.
     */
    fun setState(active: Boolean) = customerProfileRepository.getProfileUpdates()
        .firstOrError()
        .flatMap(ProfileUpdateFlowMapper(this@ProfileUpdater, active))
}
