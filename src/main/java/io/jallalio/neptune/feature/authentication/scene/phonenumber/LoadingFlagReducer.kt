/*
 * Reducer that returns a copy of a loaded phone-number state with showHelp set to the boolean
 * passed to the constructor.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel.ViewState

class LoadingFlagReducer(private val loading: Boolean) : (ViewState.Loaded) -> ViewState.Loaded {

    override fun invoke(loaded: ViewState.Loaded) =
        loaded.copy(
            showHelp = loading
        )
}
