/*
 * Checks whether the token refresh changed the gateway's subtitle value. If it did, it emits a
 * completed sign-in result; otherwise it signs out and signs in again with stored user data. Since
 * it runs through Single.defer, subtitle is read only after refreshTokens has finished.
 */
package auth.flow

import app.action2.Action2
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthSignInStep
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import logging.Logger

class RefreshTokenCallable(private val flow: AuthFlowCoordinator, private val customerId: String) : Supplier<Single<AuthSignInResult>> {
    override fun get(): Single<AuthSignInResult> {
        // A read that throws counts as null, which sends the flow down the sign-out path.
        val newCustomerId = try {
            flow.authenticationRepository.subtitle
        } catch (ex: Exception) {
            null
        }

        return if (newCustomerId != null && newCustomerId != customerId) {
            Logger.info("AuthFlow - Refresh token succeeded")

            // isSignInComplete is true here, so SignInResultHandler goes on to the login flow.
            val signInResult = AuthSignInResult(true, AuthNextSignInStep(AuthSignInStep.DONE, mapOf(), null))
            Single.just(signInResult)
        } else {
            Logger.error("AuthFlow - Refresh token failed: Customer Id same")

            flow.analyticsHelper.trackEvent(Action2.ActionAuthRefreshTokenFallback)

            val signOut = flow.rxAuthCategoryBehavior.signOut()

            signOut.andThen(
                flow.authenticationStorage.loadUserData()
                    .flatMap(SignInWithCredentials(flow))
            )
        }
    }
}
