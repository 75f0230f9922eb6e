package app.customer.errors

import io.jallalio.neptune.feature.customer.client.model.FetchCustomerConsentVersionsResult
import io.reactivex.rxjava3.functions.Function

// Maps a failed consent versions fetch to its error result.
class FetchVersionsErrorMapper : Function<Throwable, FetchCustomerConsentVersionsResult> {
    override fun apply(throwable: Throwable): FetchCustomerConsentVersionsResult {
        return FetchCustomerConsentVersionsResult.from(throwable)
    }
}
