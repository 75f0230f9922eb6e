/*
 * Sends a boarding authentication request for the trip held in an Idle view state and reacts to
 * the repository's answer: success is only logged, while an error puts the given Idle state back
 * and emits a one-shot error action.
 */
package io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication

import gallenia.BoardingAuthenticationRequest as SimpleBoardingAuthenticationRequest
import gallenia.BoardingAuthenticationResult as SimpleBoardingAuthenticationResult
import app.util.event.Event
import logging.Logger

internal suspend fun SimpleBoardingAuthenticationViewModel.acknowledgeTrip(trip: SimpleBoardingAuthenticationViewModel.ViewState.Idle) {
    when (val response = simpleBoardingAuthenticationRepository.authenticate(SimpleBoardingAuthenticationRequest(trip.tripId))) {
        is SimpleBoardingAuthenticationResult.Success -> {
            // No state is changed here, so the view model keeps whatever state it already had.
            Logger.info("Simple boarding authentication for trip acknowledged. Waiting for update... tripId=${trip.tripId}")
        }
        is SimpleBoardingAuthenticationResult.Error -> {
            Logger.error("Failed to perform simple boarding authentication for tripId=${trip.tripId}")
            state.value = trip
            viewActions.value = Event(SimpleBoardingAuthenticationViewModel.ViewAction.ShowError())
        }
    }
}
