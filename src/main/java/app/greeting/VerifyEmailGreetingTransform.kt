package app.greeting

import app.booking.LocationSelection
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

/**
 * The verify-e-mail greeting is due when its rule says so, no e-mail verification is in progress
 * and no destination has been selected yet.
 */
class VerifyEmailGreetingTransform(
    private val verifyEmailAddressGreeting: VerifyEmailGreetingPolicy,
) : suspend (ZenteVanState, LocationSelection, Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        zenteVanState: ZenteVanState,
        destinationSelectionState: LocationSelection,
        isEmailVerificationInProgress: Boolean,
        shouldShowVerifyEmailAddressGreeting: Boolean,
    ): Boolean = shouldShowVerifyEmailAddressGreeting &&
        !isEmailVerificationInProgress &&
        destinationSelectionState !is LocationSelection.Selected
}
