/*
 * Signs in with the phone number and password from stored user data. When the optional's value is
 * null, it emits a result with isSignInComplete false, which SignInResultHandler turns into an
 * Error outcome. Missing credentials therefore end the refresh without an exception.
 */
package auth.flow

import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import app.util3.Optional
import io.jallalio.neptune.feature.authentication.model.UserData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class SignInWithCredentials(private val flow: AuthFlowCoordinator) : Function<Optional<UserData>, SingleSource<AuthSignInResult>> {
    override fun apply(data: Optional<UserData>): SingleSource<AuthSignInResult> {
        return data.value?.let { userData ->
            flow.rxAuthCategoryBehavior.signIn(userData.phoneNumber, userData.password)
        } ?: Single.just(AuthSignInResult(false, AuthNextSignInStep(AuthSignInStep.DONE, mapOf(), null)))
    }
}
