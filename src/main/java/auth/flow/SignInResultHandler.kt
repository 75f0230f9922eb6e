/*
 * Turns a sign-in result into an outcome. A complete sign-in continues to the login flow, whose
 * result LoginResultMapper converts. An incomplete one ends as Error without touching the login
 * flow.
 */
package auth.flow

import com.amplifyframework.auth.result.AuthSignInResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import logging.Logger

class SignInResultHandler(private val flow: AuthFlowCoordinator) : Function<AuthSignInResult, Single<AuthFlowCoordinator.SignInOutcome>> {
    override fun apply(it: AuthSignInResult): Single<AuthFlowCoordinator.SignInOutcome> {
        return if (it.isSignInComplete) {
            Logger.info("AuthFlow - Sign in to refresh token succeeded")

            flow.loginFlowRepository.observeLoginFlow().map(LoginResultMapper)
        } else {
            Logger.warn("AuthFlow - Sign in to refresh token failed")

            Single.just(AuthFlowCoordinator.SignInOutcome.Error)
        }
    }
}
