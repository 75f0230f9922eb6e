package auth.flow

import timber.log.Timber

import app.customer.LoginFlowService
import auth.AuthSession2
import auth.flow2.AuthGateway
import dj0.l_2
import dj0.n_2
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import session.CheckSessionResult
import si0.q_2
import java.util.concurrent.Callable

class AuthStateCalculator(
    val authenticationRepository: AuthGateway,
    val loginFlowRepository: LoginFlowService,
    val authLifecycleManager: AuthSession2
) {
    fun calculateAuthenticationState(): l_2<*, *> {
        Timber.d("AuthFlow - Calculate authentication state")

        // The Callable means checkSession is not run on this line.
        val checkSessionResult = n_2(Callable { authenticationRepository.checkSession() })
        val phoneNumberState = authenticationRepository.watchPhoneNumberState()

        // SessionPhoneCombiner pairs the session result with the phone number state, and
        // AuthStateResolver turns that pair into the final state.
        return l_2(
            q_2.m(
                checkSessionResult,
                phoneNumberState,
                SessionPhoneCombiner
            ),
            AuthStateResolver<Any, Any>(this)
        )
    }

    data class SessionPhoneStateResult(
        val checkSessionResult: CheckSessionResult,
        val phoneNumberState: PhoneNumberState?
    ) {

        /**
         * Overridden so logs show the name CheckSessionAndPhoneNumberStateResult rather than the
         * class name.
         */
        override fun toString(): String {
            return "CheckSessionAndPhoneNumberStateResult(" +
                "checkSessionResult=$checkSessionResult, " +
                "phoneNumberState=$phoneNumberState)"
        }
    }
}
