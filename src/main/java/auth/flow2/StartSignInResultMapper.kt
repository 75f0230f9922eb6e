/*
 * Persists sign-in progress after a successful start-sign-in step. For a Success it saves the
 * phone-number state and then the verification type, and re-emits the unchanged result. Any other
 * result is passed through without touching storage.
 */
package auth.flow2

import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

class StartSignInResultMapper(
    private val flow: AuthRepository,
    private val phoneNumber: ValidPhoneNumber
) : Function<StartSignInResult, SingleSource<StartSignInResult>> {
    override fun apply(startSignInResult: StartSignInResult): SingleSource<StartSignInResult> {
        return if (startSignInResult is StartSignInResult.Success) {
            // The state is saved with false as its flag, and saveVerificationType runs only after
            // that save completes. A failure in either save fails the Single instead of emitting
            // the result.
            flow.authenticationStorage.savePhoneNumberState(
                PhoneNumberState(
                    phoneNumber,
                    false
                )
            )
                .andThen(flow.authenticationStorage.saveVerificationType(startSignInResult.verificationType))
                .toSingleDefault(startSignInResult)
        } else {
            Single.just(startSignInResult)
        }
    }
}
