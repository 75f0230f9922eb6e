/*
 * Keeps a debug screen's view of several configuration flags current. At construction, each flag
 * is observed through the SlotStore, and every emitted value is folded into one ViewState held in
 * a MutableStateFlow. All collections run in viewModelScope, so they end when the view model is
 * cleared. ViewState starts from each flag's declared default, so it holds values before any
 * observation emits. The two nested state objects pair a forced switch with a numeric value and
 * that value's bounds.
 */
package io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.ConfigKey
import app.config.model.ConfigResult
import app.state.SlotStore
import app.ranges.toValueField
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.valtezo.ZalroNorFlags

/**
 * configDebugClient is the only data source; every field of state comes from its observe or
 * observeSlots flows.
 */
class ZalroNorOfferDebugViewModel(
    internal val configDebugClient: SlotStore,
) : ViewModel() {
    /**
     * Writes go through update, which applies each copy to the latest value. Concurrent emissions
     * from different flags therefore keep each other's fields instead of overwriting them with a
     * stale snapshot.
     */
    val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState())

    /**
     * The order of registration here does not fix the order in which values arrive. Each flow
     * emits on its own, and the last emission for a field wins.
     */
    init {
        bindSlot(ZalroNorFlags.exclusiveAutonomousOffers) { viewState, value ->
            viewState.copy(isExclusiveAutonomousOffersEnabled = value)
        }
        bindSlot(ZalroNorFlags.ignoreServiceHours) { viewState, value ->
            viewState.copy(isIgnoreServiceHoursEnabled = value)
        }
        // This binding and the next both write into notWithinServiceHoursForcedState. Each copies
        // only its own field from the current nested object, so the other field, and the min and
        // max bounds, are kept.
        bindSlot(ZalroNorFlags.notWithinServiceHoursForced) { viewState, value ->
            viewState.copy(
                notWithinServiceHoursForcedState = viewState.notWithinServiceHoursForcedState.copy(
                    isForced = value,
                ),
            )
        }
        bindSlot(ZalroNorFlags.notWithinServiceHoursGapHours) { viewState, value ->
            viewState.copy(
                notWithinServiceHoursForcedState = viewState.notWithinServiceHoursForcedState.copy(
                    forcedGapHours = value,
                ),
            )
        }
        bindSlot(ZalroNorFlags.useServiceAreaWithSimulatedFleet) { viewState, value ->
            viewState.copy(isUseServiceAreaWithSimulatedFleetEnabled = value)
        }
        bindSlot(ZalroNorFlags.requestTripForceImprobable) { viewState, value ->
            viewState.copy(shouldRequestTripForceImprobable = value)
        }
        bindSlot(ZalroNorFlags.extendedWalkingTimeVariant) { viewState, value ->
            viewState.copy(extendedWalkingTimeVariant = value)
        }
        bindSlot(ZalroNorFlags.ignoredServiceClassVariant) { viewState, value ->
            viewState.copy(ignoredServiceClassVariant = value)
        }
        // Same nested pattern as the service-hours pair: isForced and percentage come from two
        // separate flags.
        bindSlot(ZalroNorFlags.lowPriceNotificationForced) { viewState, value ->
            viewState.copy(
                lowPriceNotificationForcedState = viewState.lowPriceNotificationForcedState.copy(
                    isForced = value,
                ),
            )
        }
        bindSlot(ZalroNorFlags.lowPriceNotificationPercentage) { viewState, value ->
            viewState.copy(
                lowPriceNotificationForcedState = viewState.lowPriceNotificationForcedState.copy(
                    percentage = value,
                ),
            )
        }
        // This flag is not passed through bindSlot. It uses observeSlots, and the emitted value is
        // stored as it arrives in a ConfigResult-typed field rather than as a plain value.
        configDebugClient.observeSlots(ZalroNorFlags.lowPriceNotificationVariant)
            .onEach { variant ->
                state.update {
                    it.copy(lowPriceNotificationVariant = variant)
                }
            }.launchIn(viewModelScope)
        bindSlot(ZalroNorFlags.newRalviToEnabled) { viewState, value ->
            viewState.copy(isNewRalviToEnabled = value)
        }
    }

    /**
     * Binds a config slot to the view model state. Sets up a new flow that observes the config slot's value and updates
     * state using the copy function.
     */
    private fun <T> bindSlot(
        slot: ConfigKey<T>,
        copy: (ViewState, T) -> ViewState,
    ) {
        // Each call starts its own collection. The Job returned by launchIn is not kept, so a
        // binding cannot be stopped on its own; it runs until viewModelScope is cancelled.
        configDebugClient.observe(slot)
            .onEach { slotValue ->
                state.update { copy(it, slotValue) }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Every default mirrors the matching flag's default, except lowPriceNotificationVariant, which
     * is built with toValueField.
     */
    data class ViewState(
        val isExclusiveAutonomousOffersEnabled: Boolean = ZalroNorFlags.exclusiveAutonomousOffers.default,
        val isIgnoreServiceHoursEnabled: Boolean = ZalroNorFlags.ignoreServiceHours.default,
        val notWithinServiceHoursForcedState: NotWithinServiceHoursForcedState = NotWithinServiceHoursForcedState(),
        val shouldRequestTripForceImprobable: Boolean = ZalroNorFlags.requestTripForceImprobable.default,
        val isUseServiceAreaWithSimulatedFleetEnabled: Boolean =
            ZalroNorFlags.useServiceAreaWithSimulatedFleet.default,
        val extendedWalkingTimeVariant: ZalroNorFlags.ExtendedWalkingTimeVariant =
            ZalroNorFlags.extendedWalkingTimeVariant.default,
        val ignoredServiceClassVariant: ZalroNorFlags.IgnoredServiceClassVariant =
            ZalroNorFlags.ignoredServiceClassVariant.default,
        val lowPriceNotificationForcedState: LowPriceNotificationForcedState = LowPriceNotificationForcedState(),
        val lowPriceNotificationVariant: ConfigResult<ZalroNorFlags.LowPriceNotificationVariant> =
            ZalroNorFlags.lowPriceNotificationVariant.toValueField(),
        val isNewRalviToEnabled: Boolean = ZalroNorFlags.newRalviToEnabled.default,
    ) {
        /**
         * A missing min falls back to 0 and a missing max to Integer.MAX_VALUE. With neither bound
         * declared, the range is 0..2147483647. Bounds pass through toInt(), and percentage is not
         * clamped to them here.
         */
        data class LowPriceNotificationForcedState(
            val isForced: Boolean = ZalroNorFlags.lowPriceNotificationForced.default,
            val percentage: Int = ZalroNorFlags.lowPriceNotificationPercentage.default,
            val minPercentage: Int = ZalroNorFlags.lowPriceNotificationPercentage.min?.toInt() ?: 0,
            val maxPercentage: Int = ZalroNorFlags.lowPriceNotificationPercentage.max?.toInt() ?: Integer.MAX_VALUE,
        )

        /**
         * The bounds follow the same fallback as LowPriceNotificationForcedState. Only isForced
         * and forcedGapHours are changed by the bindings; the bounds keep their construction-time
         * values.
         */
        data class NotWithinServiceHoursForcedState(
            val isForced: Boolean = ZalroNorFlags.notWithinServiceHoursForced.default,
            val forcedGapHours: Int = ZalroNorFlags.notWithinServiceHoursGapHours.default,
            val minForcedGapHours: Int = ZalroNorFlags.notWithinServiceHoursGapHours.min?.toInt() ?: 0,
            val maxForcedGapHours: Int = ZalroNorFlags.notWithinServiceHoursGapHours.max?.toInt() ?: Integer.MAX_VALUE,
        )
    }
}
