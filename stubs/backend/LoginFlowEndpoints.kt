/*
 * Local backend stand-in (see LocalBackend): the sign-up flow part of `app/customer2/CustomerApi`
 * (proto `customer/http/v2`). `GET login-flow` answers the next step of the signed-in customer from the
 * profile that CustomerProfileEndpoints holds: no profile or no e-mail -> ENTER_EMAIL, an unverified
 * e-mail -> ENTER_CODE, no names -> ENTER_NAME, otherwise DONE (with the e-mail held).
 */
package backend

import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.customer.http.v2.LoginFlowResponse

class LoginFlowEndpoints(private val backend: LocalBackend) {

    init {
        backend.route("GET", "login-flow") {
            LocalBackend.Response.proto(next(backend.customerProfile.profile), CONTENT_TYPE)
        }
    }

    private fun next(profile: CustomerProfile?): LoginFlowResponse {
        val action = when {
            profile == null || profile.email.isEmpty() -> LoginFlowResponse.Action.ENTER_EMAIL
            !profile.emailVerified -> LoginFlowResponse.Action.ENTER_CODE
            profile.firstName.isBlank() || profile.lastName.isBlank() -> LoginFlowResponse.Action.ENTER_NAME
            else -> LoginFlowResponse.Action.DONE
        }
        return LoginFlowResponse(action = action, email = profile?.email.orEmpty())
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.vendor.v2+x-protobuf"
    }
}
