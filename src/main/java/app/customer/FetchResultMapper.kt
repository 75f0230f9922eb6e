/*
 * Converts a server fetch result into a download result. A fetch error becomes a download error
 * and storage is left alone; a fetched profile is converted with toCustomerProfile, saved through
 * the repository, and the outcome of that save decides the result.
 */
package app.customer

import app.util2.toCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerProfileResult
import io.jallalio.neptune.feature.customer.model.DownloadCustomerProfileResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FetchResultMapper(
    val repository: CustomerProfileRepositoryImpl
) : Function<FetchCustomerProfileResult, Single<DownloadCustomerProfileResult>> {
    override fun apply(
        fetchResult: FetchCustomerProfileResult
    ): Single<DownloadCustomerProfileResult> = when (fetchResult) {
        FetchCustomerProfileResult.Error -> Single.just(DownloadCustomerProfileResult.Error)
        is FetchCustomerProfileResult.Success -> {
            val profile = fetchResult.customerProfile.toCustomerProfile()
            // Success is reported only after the save, carrying the profile from the save result,
            // so a failed save turns the whole download into Error even though the fetch worked.
            repository
                .saveProfile(profile)
                .map(SaveResultToDownloadMapper)
        }
    }
}
