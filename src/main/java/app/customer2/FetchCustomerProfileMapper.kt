/*
 * Wraps the server's customer profile in FetchCustomerProfileResult.Success; a null
 * customerProfile throws at the !!, which the surrounding map reports as an error.
 */
package app.customer2

import app.customer.mapping.toClientCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerProfileResult
import io.jallalio.protos.customer.http.v2.CustomerProfileResponse
import io.reactivex.rxjava3.functions.Function

object FetchCustomerProfileMapper : Function<CustomerProfileResponse, FetchCustomerProfileResult> {
    override fun apply(response: CustomerProfileResponse): FetchCustomerProfileResult =
        FetchCustomerProfileResult.Success(
            response.customerProfile!!.toClientCustomerProfile()
        )
}
