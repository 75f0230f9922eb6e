/*
 * Wraps the profile returned by the update call in UpdateCustomerProfileResult.Success; a null
 * customerProfile throws at the !!, which the surrounding map reports as an error.
 */
package app.customer2

import app.customer.mapping.toClientCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileResult
import io.jallalio.protos.customer.http.v2.CustomerProfileResponse
import io.reactivex.rxjava3.functions.Function

object UpdateCustomerProfileResultMapper : Function<CustomerProfileResponse, UpdateCustomerProfileResult> {
    override fun apply(response: CustomerProfileResponse): UpdateCustomerProfileResult =
        UpdateCustomerProfileResult.Success(
            response.customerProfile!!.toClientCustomerProfile()
        )
}
