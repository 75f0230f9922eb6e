/*
 * Maps an optional locally stored profile to a load result that is always Success. A missing
 * profile is logged and replaced by a placeholder; otherwise the stored profile is returned. The
 * mapper holds no state, so one shared instance is used.
 */
package app.customer

import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.model.LoadLocalCustomerProfileResult
import io.reactivex.rxjava3.functions.Function
import logging.Logger

internal class LocalCustomerProfileMapper private constructor() :
    Function<Optional<CustomerProfile>, LoadLocalCustomerProfileResult> {
    override fun apply(optionalCustomerProfile: Optional<CustomerProfile>): LoadLocalCustomerProfileResult {
        return LoadLocalCustomerProfileResult.Success(
            when {
                optionalCustomerProfile.isPresent.not() -> {
                    Logger.log("Loading customer profile data from local cache")
                    // Only email is given, so every other field takes the CustomerProfile default.
                    CustomerProfile(email = "")
                }
                else -> optionalCustomerProfile.value as CustomerProfile
            }
        )
    }

    companion object {
        val instance = LocalCustomerProfileMapper()
    }
}
