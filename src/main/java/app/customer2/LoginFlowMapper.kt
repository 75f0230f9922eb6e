package app.customer2

import app.customer.mapping.toLoginFlowResult
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.jallalio.protos.customer.http.v2.LoginFlowResponse
import ui0.i_2

/**
 * Uses the same conversion as the suspend login submit methods.
 */
object LoginFlowMapper : i_2<LoginFlowResponse, LoginFlowResult> {
    override fun apply(response: LoginFlowResponse): LoginFlowResult = response.toLoginFlowResult()
}
