/*
 * Runs on subscription: it ignores the Disposable and sets the view state to in progress through
 * InProgressStateReducer. ContinueButtonClickReference uses it this way when a sign-in chain
 * starts.
 */
package app.injection.fragments

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.jallalio.neptune.feature.authentication.scene.phonenumber.InProgressStateReducer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ViewModelErrorConsumer(
        private val viewModel: AuthenticationPhoneNumberViewModel,
) : Consumer<Disposable> {

    override fun accept(t: Disposable) {
        viewModel.updateViewState(InProgressStateReducer)
    }
}
