/*
 * Finishes a confirm-sign-in step by updating storage according to the result. On Success it saves
 * the stored phone number state marked as verified, then clears the verification type, and only
 * then emits the unchanged result.
 */
package auth.flow2

import io.jallalio.neptune.feature.authentication.client.amplify.model.ConfirmSignInResult
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ConfirmSignInMapper(
    private val authRepository: AuthRepository,
    private val phoneNumberState: PhoneNumberState,
) : Function<ConfirmSignInResult, Single<ConfirmSignInResult>> {
    override fun apply(confirmSignInResult: ConfirmSignInResult): Single<ConfirmSignInResult> =
        when (confirmSignInResult) {
            is ConfirmSignInResult.Success ->
                authRepository.authenticationStorage
                    .savePhoneNumberState(phoneNumberState.copy(isVerified = true))
                    .andThen(authRepository.authenticationStorage.clearVerificationType())
                    .toSingleDefault(confirmSignInResult)
            // Error results are passed through unchanged; one that cancels the pending sign-in
            // first clears the stored phone number state.
            is ConfirmSignInResult.Error ->
                if (confirmSignInResult.cancelPendingSignIn) {
                    // clearCredentials removes only the stored phone number state; the
                    // verification type stays in storage.
                    authRepository.clearCredentials().toSingleDefault(confirmSignInResult)
                } else {
                    Single.just(confirmSignInResult)
                }
        }
}
