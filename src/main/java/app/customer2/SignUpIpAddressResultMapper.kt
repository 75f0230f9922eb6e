/*
 * Maps any sign-up response to Success; the returned customer profile is not read at all.
 */
package app.customer2

import io.jallalio.neptune.feature.customer.client.model.SendSignUpIpAddressResult
import io.jallalio.protos.customer.http.v2.CustomerProfileResponse
import io.reactivex.rxjava3.functions.Function

object SignUpIpAddressResultMapper : Function<CustomerProfileResponse, SendSignUpIpAddressResult> {
    override fun apply(response: CustomerProfileResponse): SendSignUpIpAddressResult =
        SendSignUpIpAddressResult.Success
}
