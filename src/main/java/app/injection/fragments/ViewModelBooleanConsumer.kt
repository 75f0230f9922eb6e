/*
 * Feeds each emitted Boolean into the view state by wrapping it in a LoadingFlagReducer and
 * passing that to updateViewState.
 */
package app.injection.fragments

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel
import io.jallalio.neptune.feature.authentication.scene.phonenumber.LoadingFlagReducer
import io.reactivex.rxjava3.functions.Consumer

internal class ViewModelBooleanConsumer(
        private val viewModel: AuthenticationPhoneNumberViewModel,
) : Consumer<Boolean> {

    override fun accept(t: Boolean) {
        viewModel.updateViewState(LoadingFlagReducer(t))
    }
}
