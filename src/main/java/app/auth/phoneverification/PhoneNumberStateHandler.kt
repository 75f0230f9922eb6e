/*
 * Reacts to the loaded phone number state for the verification screen. When a state is present, it
 * formats the number, publishes a Loaded view state with an idle code, subscribes to codes from
 * the SMS retriever and starts the resend cooldown. When no state is present, it reports the error
 * through onPhoneNumberStateError.
 */
package app.auth.phoneverification

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.jallalio.neptune.feature.authentication.client.amplify.model.PhoneNumberState
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.CodeState
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel.ViewState
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util3.Optional
import app.money.addTo

class PhoneNumberStateHandler(private val viewModel: AuthenticationPhoneVerificationViewModel) :
    Consumer<Optional<PhoneNumberState>> {
    override fun accept(optionalState: Optional<PhoneNumberState>): Unit = with(viewModel) {
        optionalState.value?.let {
            val phoneNumber: ValidPhoneNumber = it.phoneNumber

            var formattedNumber: String = phoneNumber.phoneNumber
            val phoneNumberUtil = formatPhoneNumber.phoneNumberUtil
            // Parsing with a null region only accepts numbers written in international form with a
            // leading plus. Any other input throws NumberParseException, and the raw string is
            // shown instead.
            try {
                formattedNumber = phoneNumberUtil.format(
                    phoneNumberUtil.parse(formattedNumber, null),
                    PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                )
            } catch (e: NumberParseException) {
                // Keep the unformatted number
            }

            viewState.setValue(
                ViewState.Loaded(
                    formattedNumber,
                    null,
                    CodeState.Idle,
                    false
                )
            )

            // Codes are read on the io scheduler and delivered on the main thread. The filter runs
            // before the map, so the non-null assertion only sees items the predicate accepted.
            // The subscription is added to disposables so it ends when they are cleared.
            smsRetrieverHelper.debouncedCodes
                .filter(HasValuePredicate.INSTANCE)
                .map { it.value!! }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VerificationCodeConsumer(this))
                .addTo(disposables)

            startResendCooldown()
        } ?: onPhoneNumberStateError(null)
    }
}
