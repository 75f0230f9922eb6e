/*
 * Holds the debug screen state for pusher settings and keeps it in step with the config store.
 * ViewState starts from each config entry's value field and range, with millisecond entries shown
 * in seconds. The init block then combines five store flows and copies each result into viewState.
 * Collection runs in viewModelScope, so it stops when the view model is cleared.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.pusher

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.model.ConfigResult
import app.ranges.toLongRange
import app.ranges.toValueField
import app.state.SlotStore
import app.util.mapPair
import app.util4.MillisToSecondsLambda
import app.util4.SecondsRangeConverter
import config.pusher.PusherConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlin.ranges.IntRange

internal class CaltaVexViewModel(
    private val configDebugClient: SlotStore,
) : ViewModel() {
    /**
     * Every default is computed from the config declarations alone, so a freshly built ViewState,
     * as in the preview, shows values before the store first emits.
     */
    data class ViewState(
        val logRepublishTimeoutInSecondsState:
        ConfigResult<Int> = PusherConfig.logRepublishTimeoutMillis.toValueField()
            .mapPair(MillisToSecondsLambda),

        val logRepublishTimeoutInSecondsRange: IntRange = PusherConfig.logRepublishTimeoutMillis
            .toLongRange()
            .run(SecondsRangeConverter::toSecondsRange),

        val httpFallbackEnabledState: ConfigResult<Boolean> =
            PusherConfig.httpFallbackEnabled.toValueField(),

        val httpFallbackTriggerThresholdInSecondsState:
        ConfigResult<Int> = PusherConfig.httpFallbackThresholdMillis.toValueField()
            .mapPair(MillisToSecondsLambda),

        val httpFallbackTriggerThresholdInSecondsRange: IntRange =
            PusherConfig.httpFallbackThresholdMillis.toLongRange()
                .run(SecondsRangeConverter::toSecondsRange),

        val httpFallbackPollingFrequencyInSecondsState:
        ConfigResult<Int> = PusherConfig.httpFallbackPollingFrequencyMillis.toValueField()
            .mapPair(MillisToSecondsLambda),

        val httpFallbackPollingFrequencyInSecondsRange: IntRange =
            PusherConfig.httpFallbackPollingFrequencyMillis.toLongRange()
                .run(SecondsRangeConverter::toSecondsRange),
        val showAwsIoTConnectionStateInZenteVanEnabledValue: Boolean =
            PusherConfig.awsIoTConnectionStateEnabled.default,
    )

    /**
     * Each update copies the current value, so any field the combine block does not set keeps what
     * it held.
     */
    val viewState = MutableStateFlow(ViewState())

    init {
        /**
         * combine emits only after all five flows have emitted once, and until then viewState
         * holds the defaults. After that, an emission from any one flow reruns the block with the
         * latest values of the other four.
         */
        combine(
            configDebugClient.observeSlots(PusherConfig.logRepublishTimeoutMillis),
            configDebugClient.observeSlots(PusherConfig.httpFallbackEnabled),
            configDebugClient.observeSlots(PusherConfig.httpFallbackThresholdMillis),
            configDebugClient.observeSlots(PusherConfig.httpFallbackPollingFrequencyMillis),
            configDebugClient.observe(PusherConfig.awsIoTConnectionStateEnabled),
        ) { logRepublishTimeout, httpFallbackEnabled, httpFallbackTriggerThreshold, httpFallbackPollingFrequency,
            showAwsIoTConnectionStateInZenteVanEnabled ->
            // Millisecond config values are shown in seconds; the ranges keep their defaults
            viewState.value = viewState.value.copy(
                logRepublishTimeoutInSecondsState = logRepublishTimeout.mapPair(MillisToSecondsLambda),
                httpFallbackEnabledState = httpFallbackEnabled,
                httpFallbackTriggerThresholdInSecondsState = httpFallbackTriggerThreshold.mapPair(MillisToSecondsLambda),
                httpFallbackPollingFrequencyInSecondsState = httpFallbackPollingFrequency.mapPair(MillisToSecondsLambda),
                showAwsIoTConnectionStateInZenteVanEnabledValue = showAwsIoTConnectionStateInZenteVanEnabled,
            )
        }.launchIn(viewModelScope)
    }
}
