/*
 * Drives the trip request screen. In init, four flows are combined into a ViewStateInput: trip
 * parameters, seat-count possibility, the closest service area to the destination, and this
 * class's own requestTripStatus. Inputs that ViewStateUpdateChecker judges unchanged are dropped,
 * and each remaining input goes to TripRequestViewStateUpdater. updateViewState switches viewState
 * between SelectOptionsState and RequestTripAction. startTripRequest only proceeds from
 * RequestTripAction. It sends the request and writes the outcome to requestTripStatus, which feeds
 * back into the combined flow. The children consent and wheelchair guidance callbacks both lead
 * back to startTripRequest, and one-off actions reach the screen through viewActions.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.request

import analytics.Analytics
import android.os.Bundle
import app.popup3.EmoPopupFragment
import preferences.TripPreferenceKeys
import app.action2.Action2
import app.util.event.Event
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.obmeria.TripPreferencesRepository
import app.config.SettingsReader
import logging.Logger
import app.zalronor.RequestTripErrorMapper
import app.altatro.ZenteVanStateRepository
import app.time.ServiceStartTime
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import service.area.ServiceArea
import trip.booking.flow.ClosestServiceAreaUseCase
import trip.booking.flow.RequestTripUseCase
import trip.booking.flow.SeatCountPossibilityMapper
import trip.booking.flow.TripPreferencesHolder.ServiceAreaPossibility
import trip.booking.flow.TripParamsCombiner
import trip.booking.flow.TripPreferencesHolder
import trip.preferences.TripTimeContext
import trip.preferences.UserPreferencesHolder

class TripRequestViewModel constructor(private val analyticsHelper: Analytics, val configProvider: SettingsReader, val zenteVanStateRepository: ZenteVanStateRepository, private val tripPreferencesRepository: TripPreferencesRepository, getRequiredRequestTripInput: TripParamsCombiner, val calculateNextStartOfService: TripTimeContext, getClosestServiceAreaToConfirmedDestination: ClosestServiceAreaUseCase, seatCountPossibleForRequestTrip: TripPreferencesHolder, val shouldShowTripRequestNotice: UserPreferencesHolder, private val requestTrip: RequestTripUseCase, val requestTripErrorMessageResolver: RequestTripErrorMapper) : ViewModel() {
    /**
     * Set to true once the children consent dialog's primary button is pressed; nothing in this
     * class sets it back to false.
     */
    var isRequestHandled: Boolean = false
    /**
     * Moves from Initial to InProgress and then to one outcome per request. Every change re-emits
     * the combined ViewStateInput.
     */
    val requestTripStatus: MutableStateFlow<RequestTripStatus> = MutableStateFlow(RequestTripStatus.RequestTripStatusInitial)
    /**
     * Starts as SelectOptionsState, so startTripRequest refuses to run until updateViewState has
     * seen a possible seat count.
     */
    public val viewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.SelectOptionsState)
    public val viewStateInput: MutableStateFlow<TripRequestViewModel.ViewStateInput?> = MutableStateFlow<TripRequestViewModel.ViewStateInput?>(null)
    /**
     * The one-off actions the screen shows (errors, popups, dialogs), each consumed once.
     */
    val viewActions: MutableStateFlow<Event<ViewAction>?> = MutableStateFlow(null)

    init {
        // combine waits until all four flows have emitted once. After that, any one of them
        // emitting produces a new input built with the latest values of the other three. For
        // example, status going from Initial to InProgress re-emits with the same trip parameters.
        val tripParamsFlow: Flow<TripParamsCombiner.Result> = getRequiredRequestTripInput.createResultFlow()
        val seatCountStateFlow = seatCountPossibleForRequestTrip.tripPreferencesRepository.preferencesFlow()
        val combinedForView: Flow<ViewStateInput> = combine(tripParamsFlow, SeatCountPossibilityMapper(seatCountStateFlow), getClosestServiceAreaToConfirmedDestination.createServiceAreaFlow(), requestTripStatus) { requestTripInput, seatCountPossibility, closestServiceArea, requestTripState ->
            ViewStateInput(requestTripInput, seatCountPossibility, closestServiceArea, requestTripState)
        }
        // The comparator decides equivalence here, not ViewStateInput.equals. Consecutive inputs
        // it calls equivalent never reach the updater.
        val combinedForViewDistinct: Flow<ViewStateInput> = combinedForView.distinctUntilChanged(ViewStateUpdateChecker(this))
        // Collection is tied to viewModelScope, so it stops when the ViewModel is cleared.
        combinedForViewDistinct.onEach(TripRequestViewStateUpdater(this)::invoke).launchIn(viewModelScope)
    }

    fun startTripRequest() {
        val currentViewState: MutableStateFlow<ViewState> = viewState
        // The state is read once, before launching, so the request uses the input present at call
        // time even if viewState changes while it runs.
        val requestTripAction: ViewState.RequestTripAction? = currentViewState.value as? ViewState.RequestTripAction
        // In SelectOptionsState or RequestTripInProgressState the call only logs, and
        // requestTripStatus is left untouched.
        if (requestTripAction == null) {
            Logger.error("viewState has an illegal state: " + currentViewState.value + " different from ViewState.RequestTrip when trip is requested")
            return
        }
        // Set synchronously, before the coroutine starts, so observers see InProgress before the
        // request is sent.
        requestTripStatus.value = RequestTripStatus.RequestTripStatusInProgress
        viewModelScope.launch {
            val requestTripInput: TripParamsCombiner.Result = requestTripAction.requestTripInput
            analyticsHelper.trackEvent(Action2.ActionRequestedOffer)
            // Stored preferences are cleared before the request is sent, whether or not the
            // request later succeeds.
            tripPreferencesRepository.updatePreferences(null)
            // Suspends until the use case returns one result; the analytics event and the
            // preference reset have already happened by then.
            val result: RequestTripResult = requestTrip.requestTrip(requestTripInput.origin, requestTripInput.destination, requestTripInput.seatInfo, requestTripInput.referrerId, requestTripInput.extendedWalkingTime)
            // A result that is none of these three types leaves the status at InProgress.
            if (result is RequestTripResult.Success) {
                requestTripStatus.value = RequestTripStatus.RequestTripStatusSuccess(result)
            } else if (result is RequestTripResult.KillSwitchActive) {
                requestTripStatus.value = RequestTripStatus.RequestTripStatusKillSwitchActive(result)
            } else if (result is RequestTripResult.Error) {
                // Only the result's class name is logged; the error's contents go to
                // requestTripStatus.
                Logger.warn("Failed to request trip. Cause: " + result.javaClass.canonicalName)
                requestTripStatus.value = RequestTripStatus.RequestTripStatusError(result)
            }
        }
    }

    /**
     * The children consent dialog's result: once the customer agrees, the request goes on as a
     * click would, with the consent counted as given (the wheelchair guidance may still come).
     */
    fun onChildrenConsentResult(result: Bundle) {
        // Any other dialog outcome returns without changing anything.
        if (EmoPopupFragment.result(result) != EmoPopupFragment.EmoPopupResult.PrimaryButtonPressed) return
        // The flag is set before the state check, so it becomes true even when the screen is no
        // longer in RequestTripAction.
        isRequestHandled = true
        val state = viewState.value as? ViewState.RequestTripAction ?: return
        // For example, one wheelchair with the guidance flag never stored (it defaults to false)
        // shows the guidance first. With zero wheelchairs, or the flag stored as true, the request
        // starts at once.
        if (state.requestTripInput.seatInfo.wheelchairs > 0 &&
            !shouldShowTripRequestNotice.userPreferences.getBoolean(TripPreferenceKeys.wheelchairGuidanceShown, false)
        ) {
            viewActions.value = Event(ViewAction.ShowWheelchairAccessibleVehicleGuidanceAction)
        } else {
            startTripRequest()
        }
    }

    /** Whatever the wheelchair guidance answered (it keeps its own "shown" flag), the trip is requested. */
    fun onWheelchairAccessibleGuidanceDismissed() {
        startTripRequest()
    }

    // A trip can only be requested when the seat count is possible; otherwise options must be selected first.
    fun updateViewState(seatCountPossibility: ServiceAreaPossibility, requestTripInput: TripParamsCombiner.Result) {
        // The when is exhaustive over the sealed possibility type, so a new subtype stops
        // compilation here until it is mapped.
        val state: ViewState = when (seatCountPossibility) {
            is ServiceAreaPossibility.Possible -> ViewState.RequestTripAction(requestTripInput)
            is ServiceAreaPossibility.Impossible -> ViewState.SelectOptionsState
        }
        // MutableStateFlow ignores a value equal to the current one. Reassigning a
        // RequestTripAction with an equal input therefore emits nothing new.
        viewState.value = state
    }

    /**
     * The screen's current mode. Objects are equal only to themselves, and RequestTripAction
     * compares by its input. That equality decides whether a new viewState value is emitted.
     */
    sealed class ViewState {
        object SelectOptionsState : ViewState() {
            public override fun equals(other: Any?): Boolean {
                return (this === other) || (other is SelectOptionsState)
            }

            public override fun hashCode(): Int {
                // A fixed constant is enough for a singleton, since every equal instance is the
                // same object.
                return -1802860700
            }

            public override fun toString(): String {
                return "SelectOptions"
            }
        }

        object RequestTripInProgressState : ViewState() {
            public override fun equals(other: Any?): Boolean {
                return (this === other) || (other is RequestTripInProgressState)
            }

            public override fun hashCode(): Int {
                return 16280648
            }

            public override fun toString(): String {
                return "RequestTripInProgress"
            }
        }

        /**
         * Wraps the trip parameters that startTripRequest will send; two instances are equal
         * exactly when their inputs are equal.
         */
        class RequestTripAction(public val requestTripInput: TripParamsCombiner.Result) : ViewState() {
            public override fun equals(other: Any?): Boolean {
                // The double negation is a plain identity check: the same instance is always
                // equal.
                if (!(this !== other)) {
                    return true
                }
                return if (other !is RequestTripAction) false else if (requestTripInput != other.requestTripInput) false else true
            }

            public override fun hashCode(): Int {
                return requestTripInput.hashCode()
            }

            public override fun toString(): String {
                return "RequestTrip(requestTripInput=" + requestTripInput + ")"
            }
        }
    }

    sealed class ViewAction {
        /**
         * Equal when title, description and showOkButton all match. The hash folds them in that
         * order. For example, title 1, description 2 and showOkButton true give (1*31+2)*31+1 =
         * 1024.
         */
        class ShowError(public val titleResId: Int, public val showOkButton: Boolean, public val descriptionResId: Int) : ViewAction() {
            public override fun equals(other: Any?): Boolean {
                if (!(this !== other)) {
                    return true
                }
                return if (other !is ShowError) false else if (titleResId != other.titleResId) false else if (descriptionResId != other.descriptionResId) false else if (showOkButton != other.showOkButton) false else true
            }

            public override fun hashCode(): Int {
                var result: Int = titleResId.hashCode() * 31 + descriptionResId.hashCode()
                result = result * 31 + (if (showOkButton) 1 else 0)
                return result
            }

            public override fun toString(): String {
                return "ShowError(titleResId=" + titleResId + ", descriptionResId=" + descriptionResId + ", showOkButton=" + showOkButton + ")"
            }
        }

        /**
         * Both fields may be null. Kotlin's nullable hashCode returns 0 for null, so two null
         * fields hash to 0*31+0 = 0.
         */
        class ShowNotWithinServiceHoursAction(public val serviceAreaDisplayNames: Map<String, String>?, public val nextStartOfService: ServiceStartTime?) : ViewAction() {
            public override fun equals(other: Any?): Boolean {
                if (!(this !== other)) {
                    return true
                }
                return if (other !is ShowNotWithinServiceHoursAction) false else if (serviceAreaDisplayNames != other.serviceAreaDisplayNames) false else if (nextStartOfService != other.nextStartOfService) false else true
            }

            public override fun hashCode(): Int {
                var result: Int = serviceAreaDisplayNames.hashCode()
                result = result * 31 + nextStartOfService.hashCode()
                return result
            }

            public override fun toString(): String {
                return "ShowNotWithinServiceHours(serviceAreaDisplayNames=" + serviceAreaDisplayNames + ", nextStartOfService=" + nextStartOfService + ")"
            }
        }

        /**
         * A stateless singleton, so all references compare equal and share one hash.
         */
        object ShowWheelchairAccessibleVehicleGuidanceAction : ViewAction() {
            public override fun equals(other: Any?): Boolean {
                return (this === other) || (other is ShowWheelchairAccessibleVehicleGuidanceAction)
            }

            public override fun hashCode(): Int {
                return 1915468624
            }

            public override fun toString(): String {
                return "ShowWheelchairAccessibleVehicleGuidance"
            }
        }

        /**
         * A stateless singleton like the wheelchair guidance action; equality is by type alone.
         */
        object ShowChildrenConsentAction : ViewAction() {
            public override fun equals(other: Any?): Boolean {
                return (this === other) || (other is ShowChildrenConsentAction)
            }

            public override fun hashCode(): Int {
                return -1606819961
            }

            public override fun toString(): String {
                return "ShowChildrenConsent"
            }
        }
    }

    /**
     * One combined snapshot of the four flows. Equality and hash cover all four fields, and a null
     * service area contributes 0 to the hash.
     */
    class ViewStateInput constructor(public val requestTripInput: TripParamsCombiner.Result, public val seatCountPossibility: ServiceAreaPossibility, public val closestServiceArea: ServiceArea?, public val requestTripState: RequestTripStatus) {
        public override fun equals(other: Any?): Boolean {
            if (!(this !== other)) {
                return true
            }
            return if (other !is TripRequestViewModel.ViewStateInput) false else if (requestTripInput != other.requestTripInput) false else if (seatCountPossibility != other.seatCountPossibility) false else if (closestServiceArea != other.closestServiceArea) false else if (requestTripState != other.requestTripState) false else true
        }

        public override fun hashCode(): Int {
            var result: Int = requestTripInput.hashCode()
            result = result * 31 + seatCountPossibility.hashCode()
            result = result * 31 + closestServiceArea.hashCode()
            result = result * 31 + requestTripState.hashCode()
            return result
        }

        public override fun toString(): String {
            // The service area field is printed under a longer label than its property name, so
            // logs show that label.
            return "ViewStateInput(requestTripInput=" + requestTripInput + ", seatCountPossibility=" + seatCountPossibility + ", closestServiceAreaToConfirmedDestination=" + closestServiceArea + ", requestTripState=" + requestTripState + ")"
        }
    }

    /**
     * The lifecycle of one request as set by startTripRequest: Initial, then InProgress, then
     * Success, KillSwitchActive or Error. Every request passes through InProgress first. An
     * outcome equal to the previous one still re-emits, because the value it replaces is
     * InProgress.
     */
    sealed class RequestTripStatus {
        object RequestTripStatusInitial : RequestTripStatus() {
            public override fun equals(other: Any?): Boolean {
                return (this === other) || (other is RequestTripStatusInitial)
            }

            public override fun hashCode(): Int {
                return 113386831
            }

            public override fun toString(): String {
                return "Initial"
            }
        }

        object RequestTripStatusInProgress : RequestTripStatus() {
            public override fun equals(other: Any?): Boolean {
                return (this === other) || (other is RequestTripStatusInProgress)
            }

            public override fun hashCode(): Int {
                return -155209593
            }

            public override fun toString(): String {
                return "InProgress"
            }
        }

        /**
         * Equality delegates to the wrapped result, as in the other two outcome classes.
         */
        class RequestTripStatusSuccess(public val result: RequestTripResult.Success) : RequestTripStatus() {
            public override fun equals(other: Any?): Boolean {
                if (!(this !== other)) {
                    return true
                }
                return if (other !is RequestTripStatusSuccess) false else if (result != other.result) false else true
            }

            public override fun hashCode(): Int {
                return result.hashCode()
            }

            public override fun toString(): String {
                return "Success(result=" + result + ")"
            }
        }

        class RequestTripStatusKillSwitchActive(public val result: RequestTripResult.KillSwitchActive) : RequestTripStatus() {
            public override fun equals(other: Any?): Boolean {
                if (!(this !== other)) {
                    return true
                }
                return if (other !is RequestTripStatusKillSwitchActive) false else if (result != other.result) false else true
            }

            public override fun hashCode(): Int {
                return result.hashCode()
            }

            public override fun toString(): String {
                return "KillSwitchActive(result=" + result + ")"
            }
        }

        /**
         * Carries the failed result unchanged; only its class name is logged when it is created.
         */
        class RequestTripStatusError(public val result: RequestTripResult.Error) : RequestTripStatus() {
            public override fun equals(other: Any?): Boolean {
                if (!(this !== other)) {
                    return true
                }
                return if (other !is RequestTripStatusError) false else if (result != other.result) false else true
            }

            public override fun hashCode(): Int {
                return result.hashCode()
            }

            public override fun toString(): String {
                return "Error(result=" + result + ")"
            }
        }
    }
}
