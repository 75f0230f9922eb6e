/*
 * Starts phone sign-in when the continue button is pressed. It reads the Loaded view state and
 * parses the number inside a callable. PhoneNumberResultMapper then turns the parse result into a
 * sign-in result. The outcome is delivered on the main thread to the result consumer or the error
 * consumer.
 */
package app.injection.fragments

import app.action2.Action2
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.money.addTo
import app.phone.PhoneNumberParseTask
import io.reactivex.rxjava3.core.Single

internal class ContinueButtonClickReference(
        private val viewModel: AuthenticationPhoneNumberViewModel,
) : () -> Unit {

    override fun invoke() {
        // Does nothing unless the state is Loaded and holds a phone number.
        val state = viewModel.viewState.value as? AuthenticationPhoneNumberViewModel.ViewState.Loaded ?: return
        val phoneNumber = state.phoneNumber ?: return
        // only one sign-in request at a time
        if (viewModel.prefillRequested.getAndSet(true)) return
        viewModel.analyticsHelper.trackEvent(Action2.ActionAuthPhoneNumberSendCode)
        val country = state.country
        viewModel.analyticsHelper.trackEvent(Action2.ActionPhoneCountrySelected(country.region))
        Single.fromCallable(PhoneNumberParseTask(viewModel.validatePhoneNumber, phoneNumber, false, country))
                .flatMap(PhoneNumberResultMapper(viewModel))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ViewModelErrorConsumer(viewModel))
                .doOnTerminate(ClearLoadingFlagAction(viewModel))
                .subscribe(PhoneSignInResultConsumer(viewModel), PhoneSignInErrorConsumer(viewModel))
                .addTo(viewModel.navigationDisposables)
    }
}
