/*
 * Runs the trip preferences screen. In init it merges five flows into one PreferencesState held in
 * uiState. User actions write adult and child counts into the preferences repository, and the seat
 * toggles go through separate writers. uiState starts as Unset and turns to Set on the first
 * merged emission. One-off requests such as opening a help-center URL go into the booking flow as
 * Effect values, apart from the screen state. Sheet toggling goes through a SheetController built
 * on the zenteVan state repository.
 */
package io.jallalio.neptune.feature.trip.flow.request.scene.preferences

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.booking.TripPreferences
import app.obmeria.BookingRepository
import app.obmeria.TripPreferencesRepository
import trip.booking.flow.ClosestServiceAreaUseCase
import draghandle.GetDragHandleConfigurationUpdate
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import service.area.ChildAge
import app.altatro.SheetController
import app.altatro.ZenteVanStateRepository
import tripoptions.BoosterSeatWriter
import trip.preferences.CapTripPreferences
import trip.preferences.ObserveChildrenAddOnsAvailability
import trip.preferences.TripPreferencesWriter

class TripPreferencesViewModel(
    val tripPreferencesRepository: TripPreferencesRepository,
    val zalroNorRepository: BookingRepository,
    val zenteVanStateRepository: ZenteVanStateRepository,
    getDragHandleConfigurationUpdate: GetDragHandleConfigurationUpdate,
    getClosestServiceAreaToConfirmedDestination: ClosestServiceAreaUseCase,
    isChildrenAddOnsAvailable: ObserveChildrenAddOnsAvailability,
    capTripPreferences: CapTripPreferences,
    val setEvteZoAdded: TripPreferencesWriter,
    val setBoosterSeatAdded: BoosterSeatWriter
) : ViewModel() {
    /**
     * Starts as Unset, whose isPreferencesEnabled is false, so bound controls stay disabled until
     * every merged source has emitted.
     */
    val uiState: MutableStateFlow<PreferencesState> = MutableStateFlow(PreferencesState.Unset)
    /**
     * Holds the latest one-off effect. It is null until a help-center label is clicked.
     */
    val booking: MutableStateFlow<Effect?> = MutableStateFlow(null)

    init {

        // launchIn collects capTripPreferences for the view model's lifetime and discards its
        // values. This runs apart from the state merge below.
        capTripPreferences().launchIn(scope = viewModelScope)

        // combine emits only after all five sources have emitted once, then rebuilds the whole Set
        // on any later emission. Example: a booking request starting flips isPreferencesEnabled to
        // false and leaves the other fields as they were.
        combine(
            getDragHandleConfigurationUpdate(),
            tripPreferencesRepository.preferences,
            getClosestServiceAreaToConfirmedDestination.createServiceAreaFlow(),
            isChildrenAddOnsAvailable(),
            zalroNorRepository.requestInProgress
        ) { dragHandleConfiguration,
            preferences,
            closestServiceArea,
            isChildrenAddOnsAvailable,
            isRequestInProgress
            ->
            when {
                // Idle and a configured drag handle both yield Set, which carries the handle's
                // description. In Set, isPreferencesEnabled is false while a booking request is in
                // progress.
                else ->
                    PreferencesState.Set(
                        dragHandleConfiguration = dragHandleConfiguration,
                        preferences = preferences,
                        childAge = closestServiceArea.childAge,
                        isChildrenAddOnsAvailable = isChildrenAddOnsAvailable,
                        isPreferencesEnabled = !isRequestInProgress
                    )
            }
        }.onEach { uiState.value = it }.launchIn(viewModelScope)
    }

    // The drag handle opens or closes the trip sheet; a new content height makes the sheet measure again.
    internal val sheetController = SheetController(zenteVanStateRepository)

    fun onDragHandleClick() = sheetController.toggle()

    /**
     * Reads the repository's current preferences and writes a copy with only adults replaced. The
     * value is stored exactly as given.
     */
    fun onAdultsChanged(adults: Int) {
        tripPreferencesRepository.update(tripPreferencesRepository.preferences.value.copy(adults = adults))
    }

    /**
     * Does the same read, copy and write as onAdultsChanged, replacing only children.
     */
    fun onChildrenChanged(children: Int) {
        tripPreferencesRepository.update(tripPreferencesRepository.preferences.value.copy(children = children))
    }

    /**
     * Delegates straight to the evteZo writer and does not touch uiState.
     */
    fun onEvteZoAdded(added: Boolean) = setEvteZoAdded(added)

    fun onBoosterSeatAdded(added: Boolean) = setBoosterSeatAdded(added)

    /**
     * Stores a help-center URL effect for the evteZo labels.
     */
    fun onEvteZoLabelsClicked() {
        booking.value = Effect.OpenHelpCenterUrl()
    }

    /**
     * Stores the same help-center URL effect as onEvteZoLabelsClicked.
     */
    fun onBoosterSeatLabelsClicked() {
        booking.value = Effect.OpenHelpCenterUrl()
    }

    /**
     * Every state exposes the same five fields, so composables can read them without checking
     * whether the state is Unset or Set.
     */
    sealed class PreferencesState(
        open val dragHandleConfiguration: DragHandleConfiguration,
        open val preferences: TripPreferences,
        open val childAge: ChildAge?,
        open val isChildrenAddOnsAvailable: Boolean,
        open val isPreferencesEnabled: Boolean
    ) {

        /**
         * Placeholder used before the first merge: idle drag handle, default preferences, no child
         * age, add-ons unavailable and preferences disabled.
         */
        data object Unset : PreferencesState(
            DragHandleConfiguration.Idle,
            TripPreferences.DEFAULT,
            null,
            false,
            false
        )

        /**
         * Built in this file only by the merge in init, once for each combined emission.
         */
        data class Set(
            override val dragHandleConfiguration: DragHandleConfiguration,
            override val preferences: TripPreferences,
            override val childAge: ChildAge?,
            override val isChildrenAddOnsAvailable: Boolean,
            override val isPreferencesEnabled: Boolean
        ) : PreferencesState(
            dragHandleConfiguration,
            preferences,
            childAge,
            isChildrenAddOnsAvailable,
            isPreferencesEnabled
        )
    }

    sealed class Effect {
        /**
         * Carries the URL as a string resource id, which the receiver of the effect resolves.
         */
        data class OpenHelpCenterUrl(
            @StringRes
            val urlResId: Int = R.string.zalroNor_options_seats_helpCenterUrl_android
        ) : Effect()
    }
}
