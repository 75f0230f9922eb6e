/*
 * Runs a multi-step login against CustomerClient, keeping the session token the server returns
 * between steps. Every result from observeLoginFlow and from the code, name and email submit
 * methods passes through handleLoginResult. On success, that method stores the session, publishes
 * the e-mail into emailState and records whether a code must be entered next. The three submit
 * methods need a stored session: without one they return LoginFlowResult.Error.Unknown and never
 * call the client, so a successful observeLoginFlow has to come first. verifyEmail and
 * resendVerificationEmail go straight to the client and leave this state alone.
 */
package app.customer

import timber.log.Timber
import app.customer2.CustomerClient
import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitCodeRequest
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitEmailRequest
import io.jallalio.neptune.feature.customer.client.model.LoginFlowSubmitNameRequest
import io.jallalio.neptune.feature.customer.client.model.ResendEmailResult
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailRequest
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailResult
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.MutableStateFlow

class AuthFlow(
    private val customerClient: CustomerClient
) : LoginFlowService {
    /**
     * Null until the first Success result; each later Success overwrites it, and errors leave it
     * unchanged.
     */
    private var sessionToken: String? = null
    /**
     * getLoginFlowState hands out this mutable flow itself, so callers can observe it and also
     * write to it.
     */
    private val emailState: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * True only while the latest Success asked for EnterCode or EnterCodePhoneChange.
     */
    private var codeRequested = false

    override fun getLoginFlowState(): MutableStateFlow<String?> = emailState

    override suspend fun verifyEmail(email: String): VerifyEmailResult =
        customerClient.verifyEmail(VerifyEmailRequest(email))

    override suspend fun resendVerificationEmail(): ResendEmailResult =
        customerClient.resendEmail()

    /**
     * handleLoginResult runs as a side effect before subscribers get the result, and nothing is
     * requested until the Single is subscribed.
     */
    override fun observeLoginFlow(): Single<LoginFlowResult> = customerClient.loginFlow().doOnSuccess {
        handleLoginResult(it)
    }

    override suspend fun startLoginFlow(code: String): LoginFlowResult {
        // Copying the var into a local lets the null check smart-cast it for the request built
        // below.
        val session = sessionToken
        return if (session == null) {
            Timber.d("AuthFlow - Can't submit code - no session")
            LoginFlowResult.Error.Unknown
        } else {
            customerClient.submitCode(LoginFlowSubmitCodeRequest(session, code)).also(
                ::handleLoginResult
            )
        }
    }

    /**
     * Returns the code-requested flag, not a separate login state.
     */
    override fun isLoggedIn(): Boolean = codeRequested

    override suspend fun loginWithPassword(
        firstName: String,
        lastName: String
    ): LoginFlowResult {
        val session = sessionToken
        return if (session == null) {
            Timber.d("AuthFlow - Can't submit name - no session")
            LoginFlowResult.Error.Unknown
        } else {
            customerClient.submitName(LoginFlowSubmitNameRequest(session, firstName, lastName)).also(
                ::handleLoginResult
            )
        }
    }

    override suspend fun continueLoginFlow(email: String): LoginFlowResult {
        val session = sessionToken
        return if (session == null) {
            Timber.d("AuthFlow - Can't submit email - no session")
            LoginFlowResult.Error.Unknown
        } else {
            customerClient.submitEmail(LoginFlowSubmitEmailRequest(session, email)).also(::handleLoginResult)
        }
    }

    // Keeps the session and e-mail of a successful step and whether a code has to be entered next.
    fun handleLoginResult(loginResult: LoginFlowResult) {
        Timber.d("AuthFlow - Received loginResult: $loginResult")
        // Only Success changes the session and e-mail; the two limit errors clear just the code
        // flag, and every other error changes nothing.
        when (loginResult) {
            is LoginFlowResult.Success -> {
                this.sessionToken = loginResult.session
                emailState.value = loginResult.email
                // Example: a Success with action EnterCode sets true, while a Success with any
                // other action sets false.
                codeRequested = loginResult.action == LoginAction.EnterCode || loginResult.action == LoginAction.EnterCodePhoneChange
            }
            is LoginFlowResult.Error.InvalidEmailLimit,
            is LoginFlowResult.Error.VerificationRequestLimit,
            -> codeRequested = false
            else -> Unit
        }
    }
}
