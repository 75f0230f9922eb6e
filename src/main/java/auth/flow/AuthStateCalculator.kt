/*
 * Works out the user's authentication state as one Rx result. A session check and the phone number
 * state are zipped by SessionPhoneCombiner into a SessionPhoneStateResult. AuthStateResolver then
 * maps that pair to the final state, and may query the login flow on the way. The resolver and
 * LoginFlowStateMapper reach the repositories and lifecycle manager through their owner reference.
 * Nothing runs until the returned Single is subscribed.
 */
package auth.flow

import timber.log.Timber

import app.customer.LoginFlowService
import auth.AuthLifecycleManager
import auth.flow2.AuthGateway
import io.jallalio.neptune.contract.auth.model.CalculateAuthenticationStateUseCaseResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import session.CheckSessionResult
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

class AuthStateCalculator(
    val authenticationRepository: AuthGateway,
    val loginFlowRepository: LoginFlowService,
    val authLifecycleManager: AuthLifecycleManager
) {
    fun calculateAuthenticationState(): Single<CalculateAuthenticationStateUseCaseResult> {
        Timber.d("AuthFlow - Calculate authentication state")

        // The delegate property is read lazily on each subscription, not when this method is
        // called; SessionPhoneCombiner casts whatever it yields to CheckSessionResult.
        val checkSessionResult = Single.fromCallable(Callable { authenticationRepository.delegate })
        val phoneNumberState = authenticationRepository.watchPhoneNumberState()

        // zip emits only after both sources succeed, and an error from either one fails the whole
        // Single.
        return Single.zip(
            checkSessionResult,
            phoneNumberState,
            SessionPhoneCombiner
        ).flatMap(AuthStateResolver<Any, Any>(this))
    }

    data class SessionPhoneStateResult(
        val checkSessionResult: CheckSessionResult,
        val phoneNumberState: PhoneNumberState?
    ) {

        override fun toString(): String {
            return "CheckSessionAndPhoneNumberStateResult(" +
                "checkSessionResult=$checkSessionResult, " +
                "phoneNumberState=$phoneNumberState)"
        }
    }
}
