/*
 * After a reset confirmation, signs in directly through the auth category when the result is
 * Success and passes any other result through.
 */
package app.auth.flow2

import io.reactivex.rxjava3.functions.Function
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.reactivex.rxjava3.core.Single

class SignInAfterConfirmReset(
    private val authFlow: AuthFlow,
    private val phoneNumber: String,
    private val password: String
) : Function<ConfirmSignInResult, Single<ConfirmSignInResult>> {
    override fun apply(
        it: ConfirmSignInResult
    ): Single<ConfirmSignInResult> {
        return when (it) {
            is ConfirmSignInResult.Success -> {
                // Unlike signInWithPhone, this call has no deferral or retry. A success saves user
                // data, and a NotAuthorizedException is reported as a wrong verification code.
                authFlow.authCategory.signIn(phoneNumber, password)
                    .flatMap(SignInSuccessHandlerWithMetadata(authFlow, phoneNumber, password))
                    .onErrorReturn(SignInTestCredentialsErrorMapper())
            }
            else -> {
                Single.just(it)
            }
        }
    }
}
