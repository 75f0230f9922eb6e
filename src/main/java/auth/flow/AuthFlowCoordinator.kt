/*
 * Refreshes the authentication tokens and turns the result into a SignInOutcome. When the refresh
 * leaves the gateway's subtitle value unchanged, it falls back to signing out and signing in with
 * stored credentials. signInWithRefresh starts the chain, and refreshTokenFlow runs
 * RefreshTokenCallable, SignInResultHandler and OutcomeMapper in that order, each reading this
 * coordinator's public dependencies.
 */
package auth.flow

import auth.flow2.AuthGateway
import app.emaildomains.AuthenticationStore
import com.amplifyframework.rx.RxAuthCategoryBehavior
import io.reactivex.rxjava3.core.Single
import app.customer.LoginFlowService
import analytics.Analytics

class AuthFlowCoordinator(
    val authenticationRepository: AuthGateway,
    val rxAuthCategoryBehavior: RxAuthCategoryBehavior,
    val authenticationStorage: AuthenticationStore,
    val loginFlowRepository: LoginFlowService,
    val analyticsHelper: Analytics
) {
    fun signInWithRefresh(): Single<SignInOutcome> {
        // subtitle is read when this method is called, not at subscription. onErrorResumeNext
        // wraps the whole chain, so a failure inside the first refreshTokenFlow run also triggers
        // a second run with the same id.
        return authenticationRepository.subtitle.let { currentCustomerId ->
             authenticationRepository.refreshTokens()
                .andThen(refreshTokenFlow(currentCustomerId))
                .onErrorResumeNext(RefreshErrorFallback(this, currentCustomerId))
        }
    }

    fun refreshTokenFlow(customerId: String): Single<SignInOutcome> {
        return Single.defer(RefreshTokenCallable(this, customerId))
            .flatMap(SignInResultHandler(this))
            .flatMap(OutcomeMapper(this))
    }

    sealed class SignInOutcome {
        data object Success : SignInOutcome()

        data object Error : SignInOutcome()
    }
}
