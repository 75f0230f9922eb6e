/*
 * Acts as the zip function for AuthStateCalculator. It casts the session value to
 * CheckSessionResult and unwraps the Optional phone state, so an empty Optional becomes a null
 * phoneNumberState. An input of another type throws inside zip and fails the Single.
 */
package auth.flow

import io.reactivex.rxjava3.functions.BiFunction

import app.util3.Optional
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import session.CheckSessionResult

object SessionPhoneCombiner :
    BiFunction<Any, Any, Any> {
    override fun apply(sessionValue: Any, phoneValue: Any): Any {
        val sessionResult = sessionValue as CheckSessionResult
        val phoneNumberState = phoneValue as Optional<*>
        return AuthStateCalculator.SessionPhoneStateResult(
            sessionResult,
            phoneNumberState.value as PhoneNumberState?
        )
    }
}
