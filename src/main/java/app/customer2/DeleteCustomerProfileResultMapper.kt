package app.customer2

import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.jallalio.protos.customer.http.v2.DeleteCustomerProfileResponse
import ui0.i_2

/**
 * Always returns Success, whatever the response contains.
 */
object DeleteCustomerProfileResultMapper : i_2<DeleteCustomerProfileResponse, DeleteCustomerProfileResult> {
    override fun apply(response: DeleteCustomerProfileResponse): DeleteCustomerProfileResult =
        DeleteCustomerProfileResult.Success
}
