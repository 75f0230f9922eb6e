package app.customer2

import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult
import io.jallalio.protos.customer.http.v2.CustomerProfileResponse
import ui0.i_2

/**
 * Always returns Success, and the returned profile is not read.
 */
object SignUpIpAddressResultMapper : i_2<CustomerProfileResponse, SendSignUpIpAddressResult> {
    override fun apply(response: CustomerProfileResponse): SendSignUpIpAddressResult =
        SendSignUpIpAddressResult.Success
}
