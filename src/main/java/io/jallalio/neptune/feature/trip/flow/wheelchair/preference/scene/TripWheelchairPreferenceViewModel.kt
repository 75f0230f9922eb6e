package io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.obmeria.TripPreferencesRepository
import app.booking.TripPreferences
import app.altatro.ZenteVanStateRepository
import app.flags.AndroidDataStoreFlag
import app.seats.SeatParametersCombiner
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
import uj0.f_2
import uj0.h_2
import uj0.n0_2
import uj0.n1_2
import uj0.t0_2
import m3.n_2
import io.jallalio.neptune.R

/**
 * Holds the wheelchair preference availability and one-off view effects for the scene. All
 * collection starts in init and runs for the life of the view model.
 */
class TripWheelchairPreferenceViewModel(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    private val tripPreferencesRepository: TripPreferencesRepository,
    private val noWheelchairAccessibleVehicleInServiceAreaAnnouncedRepository: AndroidDataStoreFlag,
    setDefaultWheelchairPreference: WheelchairPreferenceUpdater,
    getWheelchairPreferenceAvailability: WheelchairPreferenceAvailability,
    getSeatParametersWithWheelchairSeats: ConfirmedDestinationVehicleGroups,
    shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea: WheelchairAnnouncementUseCase,
    private val setWheelchairSeatAdded: TripPreferencesHolder,
) : ViewModel() {

    sealed class ViewEffect {
        data object ShowNoWheelchairAccessibleVehicleInServiceArea : ViewEffect()
        /**
         * Carries a string resource id, not a URL, so the view resolves it. It defaults to the
         * help URL resource.
         */
        data class OpenHelpCenterUrl(
            @StringRes val urlResId: Int = R.string.tripWheelchairPreference_help_url_android
        ) : ViewEffect()
    }

    /**
     * This is set only after tripPreferences() first emits. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPreference: TripPreferences

    /**
     * The base members default to false and null, so NotAvailable renders as an unchecked,
     * disabled switch with no sub-label.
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
             * maxPassengers both picks the plural form and fills the placeholder. For example, 1
             * selects the singular text showing "1", and 3 selects the plural text showing "3".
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
     * This starts as NotAvailable, so the switch stays disabled until the first combined value
     * arrives.
     */
    val availabilityState = n1_2.a<WheelchairAvailability>(WheelchairAvailability.NotAvailable)
    /**
     * This stays null until the first announcement is raised.
     */
    val effectState = n1_2.a<Event<ViewEffect>?>(null)

    init {
        val defaultPreferenceFlow = h_2.d(
            setDefaultWheelchairPreference.getWheelchairPreferenceAvailability(),
            h_2.h(WheelchairSeatStatusFlow(setDefaultWheelchairPreference.tripPreferencesRepository.tripPreferences())),
            h_2.h(WheelchairAccessFlow(setDefaultWheelchairPreference.wheelchairAccessRepository.wheelchairAccess())),
            WheelchairPreferenceCombiner(setDefaultWheelchairPreference, null),
        )
        // This flow is collected only for its side effects. The empty action ignores every emitted
        // value.
        observe(h_2.l(setDefaultWheelchairPreference.dispatcher, defaultPreferenceFlow)) {}

        val getSeatParameters = getSeatParametersWithWheelchairSeats.getSeatParameters
        // Each combined value replaces availabilityState in full, so the latest emission always
        // wins.
        observe(
            h_2.e(
                zenteVanStateRepository.zenteVanState(),
                tripPreferencesRepository.tripPreferences(),
                getWheelchairPreferenceAvailability(),
                h_2.h(
                    WheelchairSeatsFlow(
                        t0_2(
                            getSeatParameters.seatParametersRepository.observe(),
                            getSeatParameters.wheelchairSeatsRepository.observe(),
                            SeatParametersCombiner(null),
                        )
                    )
                ),
                WheelchairPreferenceAvailabilityCollector(this),
            )
        ) { maybeAvailability: WheelchairAvailability ->
            availabilityState.value = maybeAvailability
        }

        // Only true values reach the action. A later false never clears effectState, and each true
        // sets a fresh Event.
        observe(
            FilteredFlow(
                h_2.h(
                    h_2.d(
                        shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea.announcedRepository.observe(),
                        shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea.getWheelchairPreferenceAvailability(),
                        shouldAnnounceNoWheelchairAccessibleVehicleInServiceArea.wheelchairAccessRepository.wheelchairAccess(),
                        WheelchairAnnouncementPredicate(null),
                    )
                )
            )
        ) {
            effectState.value = Event(ViewEffect.ShowNoWheelchairAccessibleVehicleInServiceArea)
        }

        // This keeps currentPreference in step with every repository emission.
        observe(tripPreferencesRepository.tripPreferences()) { preference: TripPreferences ->
            currentPreference = preference
        }
    }

    /** Collects [flow] in the view model scope and hands every value to [action]. */
    fun <T> observe(flow: f_2<out T>, action: (T) -> Unit) {
        h_2.m(n0_2({ value: T -> action(value) }, flow), n_2.a(this))
    }
}
