package app.customer2

import app.customer.mapping.toClientCustomerProfile
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerProfileResult
import io.jallalio.protos.customer.http.v2.CustomerProfileResponse
import ui0.i_2

/**
 * Requires customerProfile, and a null one throws at the !!.
 */
object FetchCustomerProfileMapper : i_2<CustomerProfileResponse, FetchCustomerProfileResult> {
    override fun apply(response: CustomerProfileResponse): FetchCustomerProfileResult =
        FetchCustomerProfileResult.Success(
            response.customerProfile!!.toClientCustomerProfile()
        )
}
