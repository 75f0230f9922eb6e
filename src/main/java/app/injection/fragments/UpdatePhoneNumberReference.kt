/*
 * Revalidates the phone number on each text change, using the country from the Loaded state. In
 * any other state, the new text is dropped.
 */
package app.injection.fragments

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel

/**
 * Method reference
 */
internal class UpdatePhoneNumberReference(
        private val viewModel: AuthenticationPhoneNumberViewModel,
) : (String) -> Unit {
    override fun invoke(newPhoneNumber: String) {
        val state = viewModel.viewState.value
        (state as? AuthenticationPhoneNumberViewModel.ViewState.Loaded)?.let {
            viewModel.validatePhoneNumber(newPhoneNumber, it.country, false)
        }
    }
}
