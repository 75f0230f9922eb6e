/*
 * Contract for an email-based login: suspend steps to start or continue a flow, log in with a
 * password, verify the emailed code and resend it. It also offers an Rx Single, a mutable string
 * state flow and a logged-in check.
 */
package app.customer

import io.reactivex.rxjava3.core.Single
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.jallalio.neptune.feature.customer.client.model.ResendEmailResult
import io.jallalio.neptune.feature.customer.client.model.VerifyEmailResult
import kotlinx.coroutines.flow.MutableStateFlow

interface LoginFlowService {
    suspend fun startLoginFlow(email: String): LoginFlowResult?
    suspend fun continueLoginFlow(email: String): LoginFlowResult?
    suspend fun loginWithPassword(email: String, password: String): LoginFlowResult
    suspend fun verifyEmail(code: String): VerifyEmailResult
    suspend fun resendVerificationEmail(): ResendEmailResult?
    fun observeLoginFlow(): Single<LoginFlowResult>
    fun getLoginFlowState(): MutableStateFlow<String?>
    fun isLoggedIn(): Boolean
}
