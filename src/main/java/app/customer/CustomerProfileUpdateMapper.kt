/*
 * Turns a client profile-update result into the feature-level result. A success is converted,
 * saved through saveProfile and mapped by SaveResultToUpdateMapper, while an error maps straight
 * to the feature Error.
 */
package app.customer

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.util2.toCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileResult

class CustomerProfileUpdateMapper(
    private val profileMapper: CustomerProfileRepositoryImpl
) : Function<UpdateCustomerProfileResult, Single<io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult>> {
    override fun apply(update: UpdateCustomerProfileResult): Single<io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult> {
        return when (update) {
            is UpdateCustomerProfileResult.Success -> {
                // The converted profile goes to saveProfile, and SaveResultToUpdateMapper turns
                // that save's result into the answer.
                val profile = update.customerProfile.toCustomerProfile()
                profileMapper.saveProfile(profile).map(SaveResultToUpdateMapper.INSTANCE)
            }
            is UpdateCustomerProfileResult.Error -> {
                // No save happens on this path, so a client error leaves the stored profile
                // untouched.
                Single.just(io.jallalio.neptune.feature.customer.model.UpdateCustomerProfileResult.Error)
            }
        }
    }
}
