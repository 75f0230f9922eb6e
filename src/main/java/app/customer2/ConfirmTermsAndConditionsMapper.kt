/*
 * Turns the server's terms-and-conditions response into a client success result.
 */
package app.customer2

import app.customer.mapping.toTermsAndConditions
import io.jallalio.neptune.feature.customer.client.model.ConfirmTermsAndConditionsResult
import io.jallalio.protos.customer.http.v2.TermsAndConditionsResponse
import io.reactivex.rxjava3.functions.Function

object ConfirmTermsAndConditionsMapper : Function<TermsAndConditionsResponse, ConfirmTermsAndConditionsResult> {
    override fun apply(response: TermsAndConditionsResponse): ConfirmTermsAndConditionsResult {
        // The !! throws when termsAndConditions is null; RxJava's map turns that into an error
        // signal for the service's onErrorReturn.
        return ConfirmTermsAndConditionsResult.Success(response.termsAndConditions!!.toTermsAndConditions())
    }
}
