/*
 * After a successful sign-in start, loads prefill data for the number and then re-emits the same
 * Success. Other results pass through unchanged.
 */
package app.injection.fragments

import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class StartSignInMapper(
        private val viewModel: AuthenticationPhoneNumberViewModel,
        private val phoneNumber: ValidPhoneNumber,
) : Function<StartSignInResult, Single<StartSignInResult>> {

    override fun apply(startSignInResult: StartSignInResult): Single<StartSignInResult> {
        return when (startSignInResult) {
            is StartSignInResult.Success -> {
                // toSingleDefault emits startSignInResult only after the prefill load completes.
                // If the load fails, the Single fails instead of emitting Success.
                viewModel.prefillDataRepository.getPrefillDataForPhone(phoneNumber.phoneNumber)
                        .toSingleDefault(startSignInResult)
            }
            else -> Single.just(startSignInResult)
        }
    }
}
