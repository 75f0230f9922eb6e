/*
 * Lets a download pipeline recover from a server failure by using storage. A successful result
 * passes through unchanged, while Error reads customerProfileStorage, publishes what it read via
 * CacheProfileConsumer and maps it with OptionalProfileToResult.
 */
package app.customer

import io.jallalio.neptune.feature.customer.model.DownloadCustomerProfileResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class DownloadFallbackMapper(val repository: CustomerProfileRepositoryImpl) : Function<DownloadCustomerProfileResult, Single<DownloadCustomerProfileResult>> {
    // On a failed download, falls back to the locally stored profile and publishes it.
    override fun apply(
        result: DownloadCustomerProfileResult
    ): Single<DownloadCustomerProfileResult> = when (result) {
        is DownloadCustomerProfileResult.Success -> Single.just(result)
        // Example: if storage holds profile P, the result is Success(P) and P is pushed to
        // profileSubject; if storage is empty, the original Error comes back and an empty Optional
        // is pushed; if the storage read fails, onErrorReturnItem also yields Error.
        DownloadCustomerProfileResult.Error -> repository.customerProfileStorage.observeProfile()
            .doOnSuccess(CacheProfileConsumer(repository))
            .map(OptionalProfileToResult(result))
            .onErrorReturnItem(result)
    }
}
