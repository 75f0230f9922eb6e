/*
 * Maps a backend profile update result onto the two-state ProfileUpdateResult.
 */
package customer.profile

import io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult
import io.reactivex.rxjava3.functions.Function
import customer.profile.ProfileUpdater.ProfileUpdateResult

object UpdateResultMapper : Function<UpdateCustomerProfileResult, ProfileUpdateResult> {
    /**
     * The when is exhaustive, so any new result subtype stops compilation until it is mapped.
     */
    override fun apply(result: UpdateCustomerProfileResult) = when (result) {
        UpdateCustomerProfileResult.Error -> ProfileUpdateResult.Error
        is UpdateCustomerProfileResult.Success -> ProfileUpdateResult.Success
    }
}
