/*
 * Maps a login flow result to an authentication state for a user who already has an active
 * session. A successful result is mapped by its action. Unauthorized and UnknownDevice errors sign
 * the user out before reporting NoUser. Any other outcome gives GetLoginFlowResultError.
 */
package auth.flow

import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

import io.jallalio.neptune.contract.auth.model.AuthenticationState
import io.jallalio.neptune.contract.auth.model.CalculateAuthenticationStateUseCaseResult
import io.jallalio.neptune.feature.customer.client.model.LoginAction
import io.jallalio.neptune.feature.customer.client.model.LoginFlowResult
import io.reactivex.rxjava3.core.Single

class LoginFlowStateMapper<T, R>(val owner: AuthStateCalculator) :
    Function<Any, Single<CalculateAuthenticationStateUseCaseResult>> {
    /**
     * The input is cast to LoginFlowResult; any other type throws, and the enclosing flatMap turns
     * that into an error.
     */
    override fun apply(value: Any): Single<CalculateAuthenticationStateUseCaseResult> = when (val loginFlowResult = value as LoginFlowResult) {
        is LoginFlowResult.Success ->
            when (loginFlowResult.action) {
                // A finished login flow means the user is fully active.
                LoginAction.Done -> {
                    Timber.d("AuthFlow - Active session, loginAction: Done -> ActiveUser")
                    Single.just<CalculateAuthenticationStateUseCaseResult>(
                        CalculateAuthenticationStateUseCaseResult.Success(
                            AuthenticationState.ActiveUser
                        )
                    )
                }
                // The flow asks for an email, so the user still needs to provide one.
                LoginAction.EnterEmail -> {
                    Timber.d("AuthFlow - Active session, loginAction: EnterEmail -> MissingEmail")
                    Single.just<CalculateAuthenticationStateUseCaseResult>(
                        CalculateAuthenticationStateUseCaseResult.Success(
                            AuthenticationState.StartedAuthUser.MissingEmail
                        )
                    )
                }
                else -> {
                    // Any other action is reported as an error result rather than as a Success
                    // state.
                    Timber.w("AuthFlow - Active session, unsupported loginAction: ${loginFlowResult.action}")
                    Single.just<CalculateAuthenticationStateUseCaseResult>(CalculateAuthenticationStateUseCaseResult.Error.GetLoginFlowResultError)
                }
            }
        is LoginFlowResult.Error.Unauthorized -> {
            Timber.w("AuthFlow - Active session, but /login-flow failed with Unauthorized -> NoUser")
            // NoUser is emitted only after the signOut Completable completes; if signOut fails,
            // the Single fails instead.
            owner.authLifecycleManager.signOut().toSingleDefault<CalculateAuthenticationStateUseCaseResult>(
                CalculateAuthenticationStateUseCaseResult.Success(
                    AuthenticationState.NoUser
                )
            )
        }
        is LoginFlowResult.Error.UnknownDevice -> {
            Timber.e("AuthFlow - Active session, but /login-flow returned UnknownDevice -> NoUser")
            // Handled the same way as Unauthorized, but logged at error level.
            owner.authLifecycleManager.signOut().toSingleDefault<CalculateAuthenticationStateUseCaseResult>(
                CalculateAuthenticationStateUseCaseResult.Success(
                    AuthenticationState.NoUser
                )
            )
        }
        else -> {
            // Remaining errors keep the session and give the error result, with no sign-out.
            Timber.w("AuthFlow - Active session, but /login-flow returned error $loginFlowResult")
            Single.just<CalculateAuthenticationStateUseCaseResult>(CalculateAuthenticationStateUseCaseResult.Error.GetLoginFlowResultError)
        }
    }
}
