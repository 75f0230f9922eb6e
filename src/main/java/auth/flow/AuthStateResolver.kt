/*
 * Decides the authentication state from a zipped session result and phone number state. Most
 * branches answer at once with Single.just. An active session without a login takes a further
 * step: it fetches the login flow and hands the result to LoginFlowStateMapper.
 */
package auth.flow

import io.reactivex.rxjava3.functions.Function

import timber.log.Timber

import io.jallalio.neptune.contract.auth.model.AuthenticationState
import io.jallalio.neptune.contract.auth.model.CalculateAuthenticationStateUseCaseResult
import session.CheckSessionResult
import io.reactivex.rxjava3.core.Single

class AuthStateResolver<T, R>(val owner: AuthStateCalculator) :
    Function<Any, Single<CalculateAuthenticationStateUseCaseResult>> {
    override fun apply(combined: Any): Single<CalculateAuthenticationStateUseCaseResult> {
        // A value that is not a SessionPhoneStateResult throws here, and flatMap turns that into
        // an error of the returned Single.
        val sessionPhoneResult = combined as AuthStateCalculator.SessionPhoneStateResult
        val sessionResult = sessionPhoneResult.checkSessionResult
        // The when is used as an expression with no else, so these three branches cover every
        // CheckSessionResult.
        return when (sessionResult) {
            is CheckSessionResult.ActiveSession -> {
                // If a login is already recorded, the result is EmailPendingVerification without
                // asking the login flow.
                if (owner.loginFlowRepository.isLoggedIn()) {
                    Timber.d("AuthFlow - Active session, emailVerificationPending -> EmailPendingVerification")
                    Single.just<CalculateAuthenticationStateUseCaseResult>(
                        CalculateAuthenticationStateUseCaseResult.Success(
                            AuthenticationState.StartedAuthUser.EmailPendingVerification
                        )
                    )
                } else {
                    // Without a recorded login, the login flow decides the state;
                    // LoginFlowStateMapper may sign out before it emits.
                    owner.loginFlowRepository.observeLoginFlow()
                        .flatMap(LoginFlowStateMapper<Any, Any>(owner))
                }
            }
            CheckSessionResult.NoSession -> {
                val phoneNumberState = sessionPhoneResult.phoneNumberState
                when {
                    // An empty Optional from the phone state source arrives as null here and gives
                    // NoUser.
                    phoneNumberState == null -> {
                        Timber.d("AuthFlow - No user, phoneNumberState: null -> EmailPendingVerification")
                        Single.just<CalculateAuthenticationStateUseCaseResult>(
                            CalculateAuthenticationStateUseCaseResult.Success(AuthenticationState.NoUser)
                        )
                    }
                    // A phone number that exists but is unverified means sign-up has started, so
                    // the user is sent to PhoneNumberPendingVerification.
                    !phoneNumberState.isVerified -> {
                        Timber.d("AuthFlow - No user, phoneNumberState not verified -> PhoneNumberPendingVerification")
                        Single.just<CalculateAuthenticationStateUseCaseResult>(
                            CalculateAuthenticationStateUseCaseResult.Success(
                                AuthenticationState.StartedAuthUser.PhoneNumberPendingVerification
                            )
                        )
                    }
                    else -> {
                        // A verified phone with no session is logged as a warning and treated as
                        // NoUser.
                        Timber.w("AuthFlow - No user, phoneNumberState is verified -> illegal state -> NoUser")
                        Single.just<CalculateAuthenticationStateUseCaseResult>(
                            CalculateAuthenticationStateUseCaseResult.Success(AuthenticationState.NoUser)
                        )
                    }
                }
            }
            // A failed session check is not passed on as an Rx error; callers receive
            // Success(NoUser).
            CheckSessionResult.Failure -> {
                Timber.e("AuthFlow - Error while checking session -> NoUser")
                Single.just<CalculateAuthenticationStateUseCaseResult>(CalculateAuthenticationStateUseCaseResult.Success(AuthenticationState.NoUser))
            }
        }
    }
}
