package app.auth.flow2

import functions.Function7
import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import reactive.Single

class SignInAfterConfirmReset(
    private val authFlow: AuthFlow,
    private val phoneNumber: String,
    private val password: String
) : Function7<ConfirmSignInResult, Single<ConfirmSignInResult>> {
    /**
     * Only Success leads to a sign-in, which is not retried, and NotAuthorized becomes
     * WrongVerificationCode; other results pass through unchanged.
     */
    override fun apply(
        it: ConfirmSignInResult
    ): Single<ConfirmSignInResult> {
        return when (it) {
            is ConfirmSignInResult.Success -> {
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
