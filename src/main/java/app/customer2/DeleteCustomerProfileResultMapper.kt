/*
 * Maps any delete-profile response to Success without reading it, so failures reach callers only
 * as errors of the Single.
 */
package app.customer2

import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.jallalio.protos.customer.http.v2.DeleteCustomerProfileResponse
import io.reactivex.rxjava3.functions.Function

object DeleteCustomerProfileResultMapper : Function<DeleteCustomerProfileResponse, DeleteCustomerProfileResult> {
    override fun apply(response: DeleteCustomerProfileResponse): DeleteCustomerProfileResult =
        DeleteCustomerProfileResult.Success
}
