/*
 * Turns each address the address-info repository emits into a greeting card state, which the
 * screen observes through greetingState. Taps on the card's action become one-shot events in
 * pendingEvent. Collection starts in init and runs in viewModelScope, so it ends when the view
 * model is cleared. An airport pickup yields the airport card and also calls the greeting
 * repository and analytics. An enterprise drop-off yields the theater card, other pickups and
 * drop-offs clear the card, and any other address type leaves the state as it was.
 */
package io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.jallalio.neptune.R
import greetingdata.GreetingRepository
import analytics.Analytics
import app.action2.Action2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.addressinfo.AddressInfoRepository
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfo

internal class AddressInfoGreetingViewModel(
    private val analyticsHelper: Analytics,
    private val addressInfoRepository: AddressInfoRepository,
    private val greetingRepository: GreetingRepository,
) : ViewModel() {

    /**
     * Starts at None, so no card shows before the repository's first address arrives.
     */
    val greetingState: MutableStateFlow<GreetingState> = MutableStateFlow(GreetingState.None)
    /**
     * Null until the first action tap; each tap assigns a new wrapper and replaces whatever value
     * was there before.
     */
    val pendingEvent: MutableStateFlow<app.util.event.Event<Event>?> = MutableStateFlow(null)

    init {
        addressInfoRepository.addressInfo
            .onEach { addressInfo ->
                if (addressInfo is AddressInfo.Pickup) {
                    // The emit runs before the repository call and the analytics event, so the
                    // card is set first. Both side effects repeat on every airport pickup
                    // emission: two such updates in a row track two view events.
                    if (addressInfo.isAirport) {
                        greetingState.emit(GreetingState.GreetingContent.Airport)
                        greetingRepository.shownAirport()
                        analyticsHelper.trackEvent(Action2.ViewUserGreeting(Action2.ViewUserGreeting.Type.Airport))
                    } else {
                        greetingState.emit(GreetingState.None)
                    }
                } else if (addressInfo is AddressInfo.Dropoff) {
                    // Enterprise drop-offs get the theater card with no repository call and no
                    // analytics event.
                    if (addressInfo.isEnterprisePlace) {
                        greetingState.emit(GreetingState.GreetingContent.MehrTheater)
                    } else {
                        greetingState.emit(GreetingState.None)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The greeting card's action button: the airport card opens the airport directions, the e-mail
     * card the e-mail verification; the screen takes the event from [pendingEvent].
     */
    fun onGreetingActionClick() {
        // Only cards that have a button map to an event. None and MehrTheater return early, so
        // pendingEvent keeps its previous value.
        val event = when (greetingState.value) {
            GreetingState.GreetingContent.Airport -> Event.ShowAirportDirections
            GreetingState.GreetingContent.EmailVerification -> Event.NavigateToVerifyEmailAddress
            else -> return
        }
        pendingEvent.value = app.util.event.Event(event)
    }

    /**
     * One-shot requests that the screen reads from pendingEvent. Neither carries data, so the
     * event type alone tells the screen where to go.
     */
    sealed class Event {
        data object ShowAirportDirections : Event()
        data object NavigateToVerifyEmailAddress : Event()
    }

    /**
     * None means no card. Each GreetingContent object carries every resource id the composable
     * needs to draw its card.
     */
    sealed class GreetingState {

        data object None : GreetingState()

        /**
         * A null actionRes means the card has no button; the composable then omits the TextButton.
         */
        sealed class GreetingContent(
            @DrawableRes
            val illustrationRes: Int,
            @StringRes val titleRes: Int,
            @StringRes val descriptionRes: Int,
            @StringRes val actionRes: Int?,
        ) : GreetingState() {

            data object MehrTheater : GreetingContent(
                illustrationRes = R.drawable.trip_greeting_mehr_theater_illustration,
                titleRes = R.string.zalroNor_greeting_mehrTheater_title,
                descriptionRes = R.string.zalroNor_greeting_mehrTheater_description,
                actionRes = null,
            )

            data object Airport : GreetingContent(
                illustrationRes = R.drawable.trip_greeting_airport_illustration,
                titleRes = R.string.zalroNor_greeting_airport_title,
                descriptionRes = R.string.zalroNor_greeting_airport_description,
                actionRes = R.string.zalroNor_greeting_airport_action,
            )

            /**
             * Uses the info-sheet confirm-email strings instead of greeting-specific ones, so
             * those string keys serve both places.
             */
            data object EmailVerification : GreetingContent(
                illustrationRes = R.drawable.trip_greeting_verify_email_address_illustration,
                titleRes = R.string.infoSheet_confirmEmail_title_android,
                descriptionRes = R.string.infoSheet_confirmEmail_description,
                actionRes = R.string.infoSheet_confirmEmail_textLink,
            )
        }
    }
}
