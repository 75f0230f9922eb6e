/*
 * Local backend stand-in (see LocalBackend): the sign-up flow part of `app/customer2/CustomerApi`
 * (proto `customer/http/v2`). Every answer names the customer's next step from the profile that
 * CustomerProfileEndpoints holds: no profile or no e-mail -> ENTER_EMAIL, no names -> ENTER_NAME, an
 * unverified e-mail just submitted -> ENTER_CODE, otherwise DONE (with the e-mail held), and a new session
 * that the next step must send. Only the e-mail step's answer asks for the code (the app's start and
 * name step take no ENTER_CODE): a customer with names is DONE with the e-mail unverified, and the
 * address is verified later with the code the e-mail carries. `GET login-flow` starts a session and
 * answers only DONE or, for any unfinished sign-up, ENTER_EMAIL (the app's start maps no other step);
 * the e-mail step's answer leads on. `POST login-flow/submit-email` keeps the
 * address (making the profile if there is none) and sends a verification code to it
 * (EmailVerificationEndpoints.send); `POST login-flow/submit-code` verifies the held address with a
 * code sent to it; `POST login-flow/submit-name` keeps the names. An unknown session, an address
 * without the form `local@domain.tld`, a wrong code or a blank name is refused with 400 and the
 * matching `LoginFlowError` code; a refused step leaves its session usable for the step's retry.
 */
package backend

import io.jallalio.protos.customer.http.v2.CustomerProfile
import io.jallalio.protos.customer.http.v2.LoginFlowError
import io.jallalio.protos.customer.http.v2.LoginFlowResponse
import io.jallalio.protos.customer.http.v2.LoginFlowSubmitCodeRequest
import io.jallalio.protos.customer.http.v2.LoginFlowSubmitEmailRequest
import io.jallalio.protos.customer.http.v2.LoginFlowSubmitNameRequest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class LoginFlowEndpoints(private val backend: LocalBackend) {

    /** Sessions handed out and not yet used by a step that went through. */
    private val sessions: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        backend.route("GET", "login-flow") { answer(null) }
        backend.route("POST", "login-flow/submit-email") { request ->
            val sent = request.decode(LoginFlowSubmitEmailRequest.ADAPTER)
            val email = sent.email.trim()
            when {
                sent.session !in sessions -> error(LoginFlowError.Code.CODE_GENERAL_ERROR)
                !EMAIL.matches(email) -> error(LoginFlowError.Code.CODE_INVALID_EMAIL_FORMAT)
                else -> {
                    val held = backend.customerProfile.profile ?: CustomerProfile()
                    if (held.email != email || !held.emailVerified) {
                        backend.customerProfile.profile = held.copy(email = email, emailVerified = false)
                        backend.emailVerification.send(email)
                    }
                    answer(sent.session, codeAsked = true)
                }
            }
        }
        backend.route("POST", "login-flow/submit-code") { request ->
            val sent = request.decode(LoginFlowSubmitCodeRequest.ADAPTER)
            val held = backend.customerProfile.profile
            when {
                sent.session !in sessions -> error(LoginFlowError.Code.CODE_GENERAL_ERROR)
                held == null || held.email.isEmpty() -> error(LoginFlowError.Code.CODE_GENERAL_ERROR)
                held.emailVerified -> error(LoginFlowError.Code.CODE_EMAIL_ALREADY_VERIFIED)
                backend.emailVerification.pending[sent.code] != held.email ->
                    error(LoginFlowError.Code.CODE_INVALID_VERIFICATION_CODE)
                else -> {
                    backend.emailVerification.pending.remove(sent.code)
                    backend.emailVerification.verified.add(held.email)
                    backend.customerProfile.profile = held.copy(emailVerified = true)
                    answer(sent.session)
                }
            }
        }
        backend.route("POST", "login-flow/submit-name") { request ->
            val sent = request.decode(LoginFlowSubmitNameRequest.ADAPTER)
            val held = backend.customerProfile.profile
            when {
                sent.session !in sessions -> error(LoginFlowError.Code.CODE_GENERAL_ERROR)
                held == null -> error(LoginFlowError.Code.CODE_GENERAL_ERROR)
                sent.firstName.isBlank() || sent.lastName.isBlank() -> error(LoginFlowError.Code.CODE_INVALID_NAME_FORMAT)
                else -> {
                    backend.customerProfile.profile = held.copy(firstName = sent.firstName.trim(), lastName = sent.lastName.trim())
                    answer(sent.session)
                }
            }
        }
    }

    /** The next step after the step that sent [used] (null: the start), which uses that session up. */
    private fun answer(used: String?, codeAsked: Boolean = false): LocalBackend.Response {
        used?.let(sessions::remove)
        val session = UUID.randomUUID().toString()
        sessions.add(session)
        return LocalBackend.Response.proto(next(backend.customerProfile.profile, session, codeAsked, used == null), CONTENT_TYPE)
    }

    private fun error(code: LoginFlowError.Code) =
        LocalBackend.Response(400, LoginFlowError(code = code).encode(), CONTENT_TYPE)

    private fun next(profile: CustomerProfile?, session: String, codeAsked: Boolean, start: Boolean): LoginFlowResponse {
        val action = when {
            profile == null || profile.email.isEmpty() -> LoginFlowResponse.Action.ENTER_EMAIL
            profile.firstName.isBlank() || profile.lastName.isBlank() ->
                if (start) LoginFlowResponse.Action.ENTER_EMAIL else LoginFlowResponse.Action.ENTER_NAME
            !profile.emailVerified && codeAsked -> LoginFlowResponse.Action.ENTER_CODE
            else -> LoginFlowResponse.Action.DONE
        }
        return LoginFlowResponse(action = action, session = session, email = profile?.email.orEmpty())
    }

    private companion object {
        const val CONTENT_TYPE = "application/vnd.vendor.v2+x-protobuf"
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
