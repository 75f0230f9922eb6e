/*
 * Drives the rendezvous sheet from four flows. The init block combines drag handle configuration,
 * rendezvous state, a punctuality result and a pickup flag, maps them through mergeData and emits
 * into viewState within viewModelScope. Punctuality is derived by combining trip info with a
 * minutes-until-pickup value, which is recomputed from trip info and polling emissions. The
 * companion formats the delayed estimation text and can slice off the part after the delivery
 * time.
 */
package io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.SettingsReader
import app.config.flags.DesignFlags
import app.trip.boarding.DriveMode
import app.trip.delay.ComputeMinutesLambda
import app.trip.delay.PollingCollector
import app.trip.delay.PunctualityCalculator
import app.trip.delay.TripPunctualityUseCase
import draghandle.GetDragHandleConfigurationUpdate
import app.trip.pickup.PickupStateFlow
import app.trip.punctuality.PunctualityResult as Punctuality
import app.trip3.RendezvousStateFlow
import app.altatro.ZenteVanStateRepository
import io.jallalio.neptune.R
import io.jallalio.neptune.shared.trip.flow.core.model.DragHandleConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

open class TripRendezvousViewModel internal constructor(
    private val zenteVanStateRepository: ZenteVanStateRepository,
    getDragHandleConfigurationUpdate: GetDragHandleConfigurationUpdate,
    getBoardingModule: RendezvousStateFlow,
    getTripRendezvousPunctuality: TripPunctualityUseCase,
    shouldShowAlriRio: PickupStateFlow,
    private val configProvider: SettingsReader
) : ViewModel() {

    /**
     * Starts as Hidden. As a StateFlow, it drops an emission equal to the current value, so an
     * identical data class state does not notify collectors again.
     */
    val viewState = MutableStateFlow<ViewState>(ViewState.Hidden)
    /**
     * Read once at construction, so later flag changes do not reach an existing instance.
     */
    val holidayThemeEnabled: Boolean = configProvider.readValue(DesignFlags.holidayThemeFlag)

    init {
        // No state is produced until all four inner flows have emitted at least once, so viewState
        // stays Hidden until then.
        combine(
            getDragHandleConfigurationUpdate.observe(),
            getBoardingModule.observeRendezvousState(),
            combine(
                getTripRendezvousPunctuality.tripInfoRepository.publishedData,
                getTripRendezvousPunctuality.getMinutesUntilAdjustedPickup.let { getMinutesUntilPickup ->
                    combine(
                        getMinutesUntilPickup.tripInfoRepository.publishedData,
                        flow { PollingCollector()(this) }
                    ) { tripInfo, tick ->
                        ComputeMinutesLambda(getMinutesUntilPickup)(tripInfo, tick)
                    }.distinctUntilChanged()
                }
            ) { tripInfo, minutesUntilPickup ->
                PunctualityCalculator(getTripRendezvousPunctuality)(tripInfo, minutesUntilPickup)
            },
            shouldShowAlriRio.combinedFlow(),
            ::mergeData
        ).onEach(viewState::emit).launchIn(viewModelScope)
    }

    private fun mergeData(
        dragHandle: DragHandleConfiguration,
        boardingState: RendezvousStateFlow.RendezvousState,
        punctualityInfo: Punctuality,
        showAlriRioResult: Boolean
    ): ViewState =
        when (val mode = (boardingState as? RendezvousStateFlow.RendezvousState.ShowTripRendezvous)?.tripRendezvousInfo) {
            is DriveMode.Autonomous ->
                ViewState.Autonomous(
                    dragHandle,
                    mode.vehicleLabel,
                    holidayThemeEnabled,
                    punctualityInfo,
                    !showAlriRioResult
                )
            is DriveMode.Manual ->
                ViewState.Manual(
                    dragHandle,
                    mode.vehicleLabel,
                    holidayThemeEnabled,
                    punctualityInfo,
                    !showAlriRioResult
                )
            null -> ViewState.Hidden
        }

    fun onDragHandleClick() {
        // Forwards the click to the repository as a secondary event; viewState is not touched
        // here.
        zenteVanStateRepository.emitSecondaryEvent()
    }

    sealed class ViewState {

        /**
         * These defaults apply to Hidden: an Idle drag handle, null punctuality and isTopModule
         * true. Manual and Autonomous override all three.
         */
        open val dragHandleConfiguration: DragHandleConfiguration =
            DragHandleConfiguration.Idle
        open val punctuality: Punctuality?
            get() = null
        open val isTopModule: Boolean = true

        data class Manual(
            override val dragHandleConfiguration: DragHandleConfiguration,
            val vehicleLabel: String,
            val holidayThemeEnabled: Boolean,
            override val punctuality: Punctuality,
            override val isTopModule: Boolean
        ) : ViewState()

        data class Autonomous(
            override val dragHandleConfiguration: DragHandleConfiguration,
            val vehicleLabel: String,
            val holidayThemeEnabled: Boolean,
            override val punctuality: Punctuality,
            override val isTopModule: Boolean
        ) : ViewState()

        data object Hidden : ViewState()

        companion object {
            fun getDelayedEstimationText(
                context: Context,
                deliveryTime: String,
                delayMinutes: String
            ): String {
                // deliveryTime and delayMinutes fill the resource's format arguments in that
                // order.
                return context.getString(
                    R.string.tripRendezvous_dropOff_estimation_delayed,
                    deliveryTime,
                    delayMinutes
                )
            }

            // Text that follows the first occurrence of deliveryTime in the delayed estimation text.
            fun getDelayedEstimationTail(
                context: Context,
                deliveryTime: String,
                delayMinutes: String
            ): String {
                val text = getDelayedEstimationText(context, deliveryTime, delayMinutes)
                // Example: text "A 10:20 B" with deliveryTime "10:20" gives " B". If deliveryTime is
                // absent, indexOf is -1 and the tail starts at index deliveryTime.length - 1.
                return text.substring(text.indexOf(deliveryTime) + deliveryTime.length, text.length)
            }
        }
    }
}
