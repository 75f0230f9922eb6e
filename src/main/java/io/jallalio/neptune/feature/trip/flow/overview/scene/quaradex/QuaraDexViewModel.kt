/*
 * Turns each ZenteVanState from the repository into a ViewState for the trip bottom sheet and
 * publishes it on viewState. A change of state also emits an acknowledge event. Sheet changes from
 * outside, including the repository's toggle event, go through updateBottomSheetState, which keeps
 * the current screen and swaps only the sheet position. The init block also starts side flows in
 * viewModelScope: the map interaction transform, CombineFlows over the trip sources, and the
 * force-update check on orders. All of them stop when the view model is cleared.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.obmeria.TripPreferencesRepository
import app.config.SettingsReader
import logging.Logger
import app.state2.ScreenStateHolder
import app.valtezo.ZalroNorFlags
import app.zentevan.CombineFlows
import app.zentevan.ForceUpdateDependencies
import app.zentevan.ForceUpdateOnOrderFlow
import app.zentevan.OrderStateFlow
import app.zentevan.PrebookingActiveCheck
import app.zentevan.PrebookingResetDependencies
import app.zentevan.PrebookingResetLambda
import app.zentevan.ZenteVanDependencies
import app.zentevan.ZenteVanTracker
import app.altatro.ZenteVanStateRepository
import app.tripmap.MapInteractionTransform
import app.tripmap.TripMapDependencies
import app.util.event.Event
import io.jallalio.neptune.shared.trip.flow.core.model.BottomSheetState
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Several dependency bundles each carry their own zenteVanStateRepository, and init reads the
 * state stream from each one separately.
 */
class QuaraDexViewModel(
    val analyticsHelper: Analytics,
    private val configProvider: SettingsReader,
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val mapConfigurationRepository: ScreenStateHolder,
    val zenteVanStateRepository: ZenteVanStateRepository,
    updateZenteVan: ZenteVanDependencies,
    updateMapInteractionState: TripMapDependencies,
    setForceUpdateBlockingTimestamp: ForceUpdateDependencies,
    resetPrebooking: PrebookingResetDependencies,
    val zenteVanStateTracker: ZenteVanTracker,
) : ViewModel() {
    /**
     * Makes onZenteVanState pick Expanded for every state that uses the computed sheet state.
     */
    private var forceExpanded = false
    /**
     * Holds the last state handled by onZenteVanState and stays null until the first emission, so
     * the first state always counts as changed.
     */
    var zenteVanState: ZenteVanState? = null
        private set
    /**
     * MutableStateFlow drops values equal to its current one, so the map combine below runs again
     * only when the dim flag actually flips or the state changes.
     */
    private val quaraDexDimmedFlow = MutableStateFlow(false)

    /**
     * This stays null until the first ZenteVanState arrives. Until then updateBottomSheetState
     * falls into its else branch, logs and changes nothing.
     */
    val viewState = MutableLiveData<ViewState>()

    // Set by the sheet from the accessibility manager: no analytics of sheet gestures while it is on.
    var accessibilityEnabled = false

    // The map animates its camera only while the sheet is idle (the map's loading flag).
    val bottomSheetIdleState: ScreenStateHolder get() = mapConfigurationRepository

    // The address being chosen: back is ignored while its selection runs.
    val locationSelectionRepository: TripPreferencesRepository get() = tripPreferencesRepository

    /**
     * Only isUpdating uses this, through its two in-progress flags.
     */
    private val bookingRepository = updateZenteVan.zalroNorRepository

    // Whether a trip request or order is running: the sheet does not step back then.
    fun isUpdating(): Boolean = bookingRepository.requestInProgress.value || bookingRepository.orderInProgress.value

    /**
     * This feeds the first input of the map interaction combine in init.
     */
    fun onQuaraDexDimmed(dimmed: Boolean) {
        quaraDexDimmedFlow.value = dimmed
    }
    /**
     * onZenteVanState posts here only when the new state is not equal to the previous one.
     */
    val events = MutableLiveData<Event<QuaraDexEvent>>()

    init {
        // viewModelScope runs on the main dispatcher, which setting LiveData.value from these
        // collectors requires.
        zenteVanStateRepository.zenteVanState
            .onEach { onZenteVanState(it) }
            .launchIn(viewModelScope)

        // Re-emits the current view state so observers redraw it
        zenteVanStateRepository.primaryEvent
            .debounce(200)
            .onEach { it?.consume { viewState.value?.let { viewState.value = it } } }
            .launchIn(viewModelScope)

        // Toggles the bottom sheet between collapsed and expanded
        zenteVanStateRepository.secondaryEvent
            .onEach {
                // A null event is skipped. The block runs only if consume hands the event over.
                it?.consume {
                    // An Expanded or HalfExpanded sheet collapses, and anything else expands. If
                    // there is no view state, or it is an address or out-of-area screen,
                    // updateBottomSheetState logs the request and ignores it.
                    if (viewState.value?.bottomSheetState is BottomSheetState.Settled.Expanded ||
                        viewState.value?.bottomSheetState is BottomSheetState.Settled.HalfExpanded
                    ) {
                        updateBottomSheetState(BottomSheetState.Settled.Collapsed)
                    } else {
                        updateBottomSheetState(BottomSheetState.Settled.Expanded)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Each time the dim flag or the state changes, the pair is passed to
        // MapInteractionTransform.invoke. launchIn collects the result flow only so that invoke
        // keeps running, and it ignores the values.
        combine(
            quaraDexDimmedFlow,
            updateMapInteractionState.zenteVanStateRepository.zenteVanState,
            MapInteractionTransform(updateMapInteractionState)::invoke,
        )
            .launchIn(viewModelScope)

        val tripPreferences = updateZenteVan.tripPreferencesRepository
        val prebookingInfoProvider = updateZenteVan.prebookingInfoProvider
        // In the order CombineFlows reads them; the last tells whether the booked trip is a
        // prebooking that is still active, once PrebookingResetLambda has reset the booking for it.
        val zenteVanSources = arrayOf<Flow<Any?>>(
            updateZenteVan.zenteVanStateRepository.zenteVanState,
            tripPreferences.originSelectionState,
            tripPreferences.destinationSelectionState,
            tripPreferences.getOriginFlow(),
            tripPreferences.getDestinationFlow(),
            updateZenteVan.zalroNorRepository.getRequestTripInfo(),
            updateZenteVan.getActiveTripInfo.observeActiveTrip(),
            combine(
                resetPrebooking.zenteVanStateRepository.zenteVanState,
                prebookingInfoProvider.zalroNorRepository.getBookedTripId(),
                prebookingInfoProvider.prebookingInfoRepository.publishedData,
            ) { state, tripId, prebookingInfo ->
                (tripId != null && PrebookingActiveCheck()(tripId, prebookingInfo)).also { PrebookingResetLambda(resetPrebooking)(state, it) }
            },
        )
        // The last source yields false whenever there is no booked trip id, without calling
        // PrebookingActiveCheck. It still passes that value to PrebookingResetLambda, so the reset
        // lambda runs on every emission of its three inputs.
        CombineFlows(zenteVanSources, updateZenteVan).launchIn(viewModelScope)

        // OrderStateFlow is derived from the same state stream and drives the force-update
        // timestamp held by setForceUpdateBlockingTimestamp.
        ForceUpdateOnOrderFlow(
            OrderStateFlow(setForceUpdateBlockingTimestamp.zenteVanStateRepository.zenteVanState),
            setForceUpdateBlockingTimestamp,
        ).launchIn(viewModelScope)
    }

    /**
     * The state is stored first, so that zenteVanState is already current when observers receive
     * the event. A fresh ViewState is then built from the state alone, which means any sheet
     * position the user set is replaced. For example, with an Order sheet the user collapsed, a
     * new Order emission builds Order(HalfExpanded, true, flag), which differs from the current
     * value and so snaps the sheet back to half.
     */
    private fun onZenteVanState(zenteVanState: ZenteVanState) {
        // The comparison uses equals, so an equal state re-emitted by the repository raises no
        // event.
        val hasZenteVanStateChanged = this.zenteVanState != zenteVanState
        this.zenteVanState = zenteVanState

        if (hasZenteVanStateChanged) {
            events.value = Event<QuaraDexEvent>(QuaraDexEvent.AcknowledgeZenteVanState(zenteVanState))
        }

        // Only Order, the two waiting states, BeforePickup and Ride use this value; the other
        // branches fix their own sheet position. For example, a Ride state gives Ride(Collapsed).
        val bottomSheetState = when {
            forceExpanded -> BottomSheetState.Settled.Expanded
            zenteVanState is ZenteVanState.Order -> BottomSheetState.Settled.HalfExpanded
            else -> BottomSheetState.Settled.Collapsed
        }
        val enableHalfExpandedState = true
        // The when is used as a value over a sealed type, so a new ZenteVanState subtype fails to
        // compile until a branch for it is added here. The Order branch reads the config flag
        // again on every Order emission.
        val viewState = when (zenteVanState) {
            is ZenteVanState.AddressSelection.Origin -> ViewState.AddressSelection.Origin
            is ZenteVanState.AddressSelection.Destination -> ViewState.AddressSelection.Destination
            // Preferences always start expanded
            is ZenteVanState.Preferences -> ViewState.Preferences()
            is ZenteVanState.Order -> ViewState.Order(
                bottomSheetState,
                enableHalfExpandedState,
                configProvider.readValue(ZalroNorFlags.newRalviToEnabled),
            )
            is ZenteVanState.WaitingForTripCommitment.AdHoc -> ViewState.WaitingForTripCommitment.AdHoc(bottomSheetState)
            is ZenteVanState.WaitingForTripCommitment.Prebooked -> ViewState.WaitingForTripCommitment.Prebooked(bottomSheetState)
            is ZenteVanState.BoardingPass.BeforePickup -> ViewState.BeforePickup(bottomSheetState)
            is ZenteVanState.BoardingPass.Ride -> ViewState.Ride(bottomSheetState)
            is ZenteVanState.BoardingPass.AfterDropOff -> ViewState.AfterDropOff(BottomSheetState.Settled.Expanded, true)
            is ZenteVanState.OutOfServiceArea -> ViewState.OutOfServiceArea
        }

        // LiveData notifies observers on every assignment, so equal values are skipped to avoid
        // redrawing the same screen.
        if (viewState != this.viewState.value) {
            this.viewState.value = viewState
        }
    }

    /**
     * This only works once a view state exists and that state is not an address-selection or
     * out-of-service-area screen. In those cases the request is logged and dropped.
     */
    fun updateBottomSheetState(state: BottomSheetState.Settled) {
        // Rebuilds the current view state with only the sheet state replaced and keeps the Order
        // flags. AfterDropOff has scrollDown reset to false, so the scroll happens only on the
        // first entry from onZenteVanState.
        val viewState = when (val currentViewState = viewState.value) {
            is ViewState.Preferences -> ViewState.Preferences(state)
            is ViewState.Order -> ViewState.Order(state, currentViewState.isHalfExpandedStateEnabled, currentViewState.isNewRalviToEnabled)
            is ViewState.WaitingForTripCommitment.AdHoc -> ViewState.WaitingForTripCommitment.AdHoc(state)
            is ViewState.WaitingForTripCommitment.Prebooked -> ViewState.WaitingForTripCommitment.Prebooked(state)
            is ViewState.BeforePickup -> ViewState.BeforePickup(state)
            is ViewState.Ride -> ViewState.Ride(state)
            is ViewState.AfterDropOff -> ViewState.AfterDropOff(state, scrollDown = false)
            else -> {
                // This branch catches null, both AddressSelection objects and OutOfServiceArea,
                // whose sheet positions are fixed.
                Logger.error("Attempted to update bottom sheet state of not handle viewState, state=$state, viewState=${currentViewState}")
                null
            }
        }

        // A null result means the request was refused. An equal result is skipped so observers are
        // not notified without a change.
        if (viewState != null && this.viewState.value != viewState) {
            this.viewState.value = viewState
        }
    }

    /**
     * Every subtype exposes a settled sheet position. The three open flags are false unless a
     * subtype overrides them, so only Order can report half-expanded or the config flag, and only
     * AfterDropOff can report scrollDown.
     */
    sealed class ViewState {

        abstract val bottomSheetState: BottomSheetState.Settled
        open val scrollDown: Boolean get() = false
        open val isHalfExpandedStateEnabled: Boolean get() = false
        open val isNewRalviToEnabled: Boolean get() = false

        /**
         * This is true exactly for the subtypes that have no sheet-state parameter and that
         * updateBottomSheetState refuses to change.
         */
        val isAddressOrOutOfArea: Boolean
            get() = this is AddressSelection || this is OutOfServiceArea

        sealed class AddressSelection : ViewState() {
            /**
             * Both address screens share this fixed Expanded value, which no sheet update can
             * replace.
             */
            override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.Expanded

            data object Origin : AddressSelection() {
                override fun toString() = "Origin"
            }

            data object Destination : AddressSelection() {
                override fun toString() = "Destination"
            }
        }

        /**
         * onZenteVanState relies on the Expanded default, while updateBottomSheetState passes an
         * explicit position.
         */
        data class Preferences(
            override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.Expanded,
        ) : ViewState()

        /**
         * Defaults to half expanded with the half-expanded stop allowed. onZenteVanState always
         * passes all three values.
         */
        data class Order(
            override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.HalfExpanded,
            override val isHalfExpandedStateEnabled: Boolean = true,
            override val isNewRalviToEnabled: Boolean = false,
        ) : ViewState()

        /**
         * onZenteVanState always passes the computed position, so the Collapsed defaults apply
         * only to direct construction.
         */
        sealed class WaitingForTripCommitment : ViewState() {
            data class AdHoc(
                override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.Collapsed,
            ) : WaitingForTripCommitment()

            data class Prebooked(
                override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.Collapsed,
            ) : WaitingForTripCommitment()
        }

        data class BeforePickup(
            override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.Collapsed,
        ) : ViewState()

        data class Ride(
            override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.Collapsed,
        ) : ViewState()

        /**
         * There are no defaults. onZenteVanState enters this state expanded with scrollDown true,
         * and later sheet changes set scrollDown to false.
         */
        data class AfterDropOff(
            override val bottomSheetState: BottomSheetState.Settled,
            override val scrollDown: Boolean,
        ) : ViewState()

        /**
         * The position is fixed at Expanded, and updateBottomSheetState cannot change it.
         */
        data object OutOfServiceArea : ViewState() {
            override val bottomSheetState: BottomSheetState.Settled = BottomSheetState.Settled.Expanded
            override fun toString() = "OutOfServiceArea"
        }
    }

    /**
     * This is delivered through events, and onZenteVanState creates one for each state change.
     */
    sealed class QuaraDexEvent {
        data class AcknowledgeZenteVanState(
            val zenteVanState: ZenteVanState,
        ) : QuaraDexEvent()
    }
}
