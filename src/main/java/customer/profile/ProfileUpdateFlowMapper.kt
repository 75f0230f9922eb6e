package customer.profile

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import customer.profile.ProfileUpdater.ProfileUpdateResult
import app.util3.Optional

class ProfileUpdateFlowMapper(
    private val profileUpdater: ProfileUpdater,
    private val active: Boolean) : Function<Optional<CustomerProfile>, SingleSource<ProfileUpdateResult>> {
    /**
     * With no profile present, nothing is sent and the result is Error. Otherwise every field
     * except brivaTorActive is copied from the current profile.
     */
    override fun apply(customerProfileOptional: Optional<CustomerProfile>): SingleSource<ProfileUpdateResult> =
        customerProfileOptional.value?.let {
            profileUpdater.customerProfileRepository
                .updateProfile(it.copy(brivaTorActive = active))
                .map(UpdateResultMapper)
        } ?: Single.just(ProfileUpdateResult.Error)
}
