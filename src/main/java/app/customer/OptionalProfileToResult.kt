/*
 * Maps a stored optional profile to a download result. A present profile becomes Success with that
 * profile, and an empty one returns the constructor's result unchanged.
 */
package app.customer

import app.util3.Optional
import io.jallalio.neptune.feature.customer.model.CustomerProfile
import io.jallalio.neptune.feature.customer.model.DownloadCustomerProfileResult
import io.reactivex.rxjava3.functions.Function

class OptionalProfileToResult(val result: DownloadCustomerProfileResult) : Function<Optional<CustomerProfile>, DownloadCustomerProfileResult> {
    override fun apply(
        optionalCustomerProfile: Optional<CustomerProfile>
    ): DownloadCustomerProfileResult = if (optionalCustomerProfile.isPresent) {
        // DownloadFallbackMapper passes its Error in, so empty storage keeps the download an
        // Error.
        DownloadCustomerProfileResult.Success(optionalCustomerProfile.value!!)
    } else result
}
