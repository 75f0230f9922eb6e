/*
 * Turns a phone number extraction result into a stream of sign-in results. For a valid number, it
 * starts the SMS retriever, then calls signInWithPhone on the io scheduler and hands the result to
 * StartSignInMapper. Any other extraction result yields InvalidPhoneNumber.
 */
package app.injection.fragments

import io.jallalio.neptune.feature.authentication.client.amplify.model.StartSignInResult
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.phone.PhoneNumberExtractor

internal class PhoneNumberResultMapper(
        private val viewModel: AuthenticationPhoneNumberViewModel,
) : Function<PhoneNumberExtractor.ExtractionResult, Single<StartSignInResult>> {

    override fun apply(processPhoneNumberResult: PhoneNumberExtractor.ExtractionResult):
            Single<StartSignInResult> {
        return when (processPhoneNumberResult) {
            is PhoneNumberExtractor.ExtractionResult.ValidNumber -> {
                val phoneNumber = processPhoneNumberResult.validPhoneNumber
                // onErrorComplete turns a retriever failure into completion, so sign-in still goes
                // ahead when the retriever cannot start.
                val smsRetriever =
                        viewModel.smsRetrieverHelper.getCodes().onErrorComplete()
                // sign-in starts once the SMS retriever has been started
                @Suppress("UNCHECKED_CAST")
                (viewModel.authenticationRepository
                        .signInWithPhone(phoneNumber) as Single<StartSignInResult>)
                        .subscribeOn(Schedulers.io())
                        .delaySubscription(smsRetriever)
                        .flatMap(StartSignInMapper(viewModel, phoneNumber))
            }
            else -> Single.just(StartSignInResult.Error.InvalidPhoneNumber)
        }
    }
}
