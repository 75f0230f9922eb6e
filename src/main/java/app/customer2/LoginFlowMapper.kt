/*
 * Adapts the toLoginFlowResult extension to RxJava's Function, so the Rx login flow converts
 * responses the same way as the suspend submit steps.
 */
package app.customer2

import app.customer.mapping.toLoginFlowResult
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.jallalio.protos.customer.http.v2.LoginFlowResponse
import io.reactivex.rxjava3.functions.Function

object LoginFlowMapper : Function<LoginFlowResponse, LoginFlowResult> {
    override fun apply(response: LoginFlowResponse): LoginFlowResult = response.toLoginFlowResult()
}
