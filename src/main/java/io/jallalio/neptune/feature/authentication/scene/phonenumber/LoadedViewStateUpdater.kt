/*
 * Folds the outcome of parsing a phone number into the loaded screen state: built with the
 * extraction result and the raw input, it is applied to the current state and returns a copy with
 * a new number, country and button state.
 */
package io.jallalio.neptune.feature.authentication.scene.phonenumber

import io.jallalio.neptune.feature.authentication.model.AuthenticationContinueButtonState
import app.phone.PhoneNumberExtractor.ExtractionResult

class LoadedViewStateUpdater(
    private val result: ExtractionResult,
    private val phoneNumber: String?
) : (
    AuthenticationPhoneNumberViewModel.ViewState.Loaded
) -> AuthenticationPhoneNumberViewModel.ViewState.Loaded {
    /**
     * Only a valid number makes the button Idle; an unsupported country keeps the raw text under
     * the default country, and an invalid number shows its national part, or null when the raw
     * input was null.
     */
    override fun invoke(loaded: AuthenticationPhoneNumberViewModel.ViewState.Loaded): AuthenticationPhoneNumberViewModel.ViewState.Loaded =
        when (val result = result) {
            is ExtractionResult.ValidNumber -> loaded.copy(
                phoneNumber = result.validPhoneNumber.phoneNumber,
                country = result.country,
                continueButtonState = AuthenticationContinueButtonState.Idle
            )

            is ExtractionResult.UnsupportedCountry -> loaded.copy(
                phoneNumber = phoneNumber,
                country = result.defaultCountry,
                continueButtonState = AuthenticationContinueButtonState.Disabled
            )

            is ExtractionResult.InvalidNumber -> loaded.copy(
                phoneNumber = if (phoneNumber != null) result.nationalNumber else null,
                country = result.country,
                continueButtonState = AuthenticationContinueButtonState.Disabled
            )
        }
}
