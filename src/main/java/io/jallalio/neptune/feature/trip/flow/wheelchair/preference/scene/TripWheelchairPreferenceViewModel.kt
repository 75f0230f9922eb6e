/*
 * Turns several repository and use-case flows into UI state for the wheelchair preference screen
 * and handles the screen's events. Its init launches four collections in viewModelScope. One runs
 * the default-preference combiner and discards its output, one rebuilds availabilityState, one
 * raises the no-vehicle announcement, and one caches the latest trip preferences in
 * currentPreference. User actions either write to effectState or go straight to the preference
 * holder and the announcement flag.
 */
package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.obmeria.TripPreferencesRepository
import app.booking.TripPreferences
import app.altatro.ZenteVanStateRepository
import androidx.lifecycle.viewModelScope
import flags.Flag
import feature.wheelchair.ConfirmedDestinationVehicleGroups
import feature.wheelchair.WheelchairAccessFlow
import feature.wheelchair.WheelchairAnnouncementPredicate
import feature.wheelchair.WheelchairAnnouncementUseCase
import feature.wheelchair.WheelchairPreferenceAvailability
import feature.wheelchair.WheelchairPreferenceCombiner
import feature.wheelchair.WheelchairPreferenceUpdater
import feature.wheelchair.WheelchairSeatStatusFlow
import feature.wheelchair.WheelchairSeatsFlow
import feature.wheelchair.TripPreferencesHolder
import app.util.event.Event
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class TripWheelchairPreferenceViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository: Flag,
    setDefaultWheelchairPreference: WheelchairPreferenceUpdater,
    getWheelchairPreferenceAvailability: WheelchairPreferenceAvailability,
    getSeatParametersWithWheelchairSeats: ConfirmedDestinationVehicleGroups,
    shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea: WheelchairAnnouncementUseCase,
    private val setWheelchairSeatAdded: TripPreferencesHolder,
) : ViewModel() {

    /**
     * One-shot instructions for the screen, each wrapped in an Event when posted to effectState.
     */
    sealed class ViewEffect {
        data object ShowNoWheelchairAccessibleVehicleInServiceArea : ViewEffect()
        data class OpenHelpCenterUrl(
            @StringRes val urlResId: Int = R.string.tripWheelchairPreference_help_url_android
        ) : ViewEffect()
    }

    /**
     * Set by the last collector in init; reading it before tripPreferences() has emitted throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPreference: TripPreferences

    /**
     * The base values describe the locked state: unchecked, disabled and with no sub-label, which
     * is exactly what NotAvailable inherits.
     */
    sealed class WheelchairAvailability {

        open val isAdded: Boolean
            get() = false

        open val isEnabled: Boolean
            get() = false

        open fun getLabel(context: Context): String? {
            return null
        }

        data class Available(
            val isPreferenceEnabled: Boolean,
            val isPreferenceAdded: Boolean,
            val maxPassengers: Int,
        ) : WheelchairAvailability() {
            override val isAdded: Boolean
                get() = isPreferenceAdded

            override val isEnabled: Boolean
                get() = isPreferenceEnabled

            /**
             * maxPassengers is both the plural selector and the format argument, e.g. 3 picks the
             * plural form for 3 and prints 3.
             */
            override fun getLabel(context: Context): String {
                return context.resources.getQuantityString(
                    R.plurals.tripWheelchairPreference_subLabel,
                    maxPassengers,
                    maxPassengers,
                )
            }
        }

        data object NotAvailable : WheelchairAvailability()
    }

    /**
     * Starts as NotAvailable, and combine emits nothing until all four of its sources have
     * emitted, so the UI stays disabled until then.
     */
    val availabilityState = MutableStateFlow<WheelchairAvailability>(WheelchairAvailability.NotAvailable)
    /**
     * Null until the first effect; every post wraps a fresh Event around the effect.
     */
    val effectState = MutableStateFlow<Event<ViewEffect>?>(null)

    init {
        // Both distinctUntilChanged calls stop repeated equal seat-status or profile-access values
        // from re-running the combiner.
        val defaultPreferenceFlow = combine(
            setDefaultWheelchairPreference.getWheelchairPreferenceAvailability.availability(),
            WheelchairSeatStatusFlow(setDefaultWheelchairPreference.tripPreferencesRepository.tripPreferences()).distinctUntilChanged(),
            WheelchairAccessFlow(setDefaultWheelchairPreference.customerProfileRepository.getProfileCache()).distinctUntilChanged(),
            WheelchairPreferenceCombiner(setDefaultWheelchairPreference)::invoke,
        )
        // Collected only for the combiner's own work: flowOn runs the combination on
        // defaultDispatcher, and the empty action discards every result.
        observe(defaultPreferenceFlow.flowOn(setDefaultWheelchairPreference.defaultDispatcher)) {}

        // Each combined value replaces availabilityState in full, so the latest emission always
        // wins. The switch locks once the flow has left the Preferences state.
        observe(
            combine(
                zenteVanStateRepository.zenteVanState.map { it != ZenteVanState.Preferences },
                tripPreferencesRepository.tripPreferences(),
                getWheelchairPreferenceAvailability.availability(),
                WheelchairSeatsFlow(getSeatParametersWithWheelchairSeats.getVehicleGroupsForConfirmedDestination.getVehicleGroups())
                    .distinctUntilChanged(),
                WheelchairPreferenceMergeFunction(this)::invoke,
            )
        ) { maybeAvailability: WheelchairAvailability ->
            availabilityState.value = maybeAvailability
        }

        // Applying distinctUntilChanged before the filter makes the effect fire only on a change
        // to true. For example, predicate values false, true, true, false, true give two effects.
        observe(
            FilteredFlow(
                combine(
                    shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea.noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository.state,
                    shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea.getWheelchairPreferenceAvailability.availability(),
                    shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea.customerProfileRepository.getProfileCache(),
                    WheelchairAnnouncementPredicate()::invoke,
                ).distinctUntilChanged()
            )
        ) {
            effectState.value = Event(ViewEffect.ShowNoWheelchairAccessibleVehicleInServiceArea)
        }

        // A separate collection of tripPreferences(), independent of the one inside the
        // availability combine.
        observe(tripPreferencesRepository.tripPreferences()) { preference: TripPreferences ->
            currentPreference = preference
        }
    }

    /** Collects [flow] in the view model scope and hands every value to [action]. */
    fun <T> observe(flow: Flow<T>, action: (T) -> Unit) {
        // Each call launches its own coroutine, which is cancelled with viewModelScope when the
        // ViewModel is cleared.
        flow.onEach { value: T -> action(value) }.launchIn(viewModelScope)
    }

    /** The info next to the label opens the help centre. */
    fun onWheelchairLabelsClicked() {
        // The default argument supplies the help URL as a string resource, which the screen
        // resolves.
        effectState.value = Event(ViewEffect.OpenHelpCenterUrl())
    }

    /** The passenger's own choice: it stays until changed again, whatever the profile says. */
    fun onPreferenceAdded(added: Boolean) {
        // availabilityState is not set here; it follows from the next emission of the combined
        // flows.
        setWheelchairSeatAdded(added)
    }

    /** Answers the no-wheelchair-vehicle announcement: once answered it is not shown again. */
    val resultHandler = ResultHandler()

    /**
     * An inner class so it can reach the view model's flag; handleResult just activates that flag.
     */
    inner class ResultHandler {
        fun handleResult() {
            noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository.activate()
        }
    }
}
