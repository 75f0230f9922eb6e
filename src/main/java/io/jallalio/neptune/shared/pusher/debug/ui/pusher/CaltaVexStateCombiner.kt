/*
 * Folds the latest config results into CaltaVexViewModel's view state in one update. The three
 * duration settings pass through mapPair with MillisToSecondsLambda.instance before they are
 * stored. httpFallbackEnabledState and the plain httpFallbackEnabled flag go in unchanged. The
 * range fields are copied from the previous state, so this call never alters them. Each call
 * replaces every state field it sets, so all five inputs must be current at once.
 */
package io.jallalio.neptune.shared.pusher.debug.ui.pusher

import app.config.model.ConfigResult
import app.util.mapPair
import app.util4.MillisToSecondsLambda
import kotlinx.coroutines.flow.update

internal class CaltaVexStateCombiner(
    private val viewModel: CaltaVexViewModel
) {
    suspend operator fun invoke(
        logRepublishTimeoutInSecondsState: ConfigResult<Int>,
        httpFallbackEnabledState: ConfigResult<Boolean>,
        httpFallbackTriggerThresholdInSecondsState: ConfigResult<Int>,
        httpFallbackPollingFrequencyInSecondsState: ConfigResult<Int>,
        httpFallbackEnabled: Boolean
    ) {
        // The mapping runs inside the update lambda, which MutableStateFlow.update may rerun if
        // another writer changes viewState meanwhile. It depends only on the arguments, so a rerun
        // gives the same result.
        viewModel.viewState.update { previousState ->
            val logRepublishTimeoutInSecondsMapped =
                logRepublishTimeoutInSecondsState.mapPair(MillisToSecondsLambda.instance)
            val httpFallbackTriggerThresholdInSecondsMapped =
                httpFallbackTriggerThresholdInSecondsState.mapPair(MillisToSecondsLambda.instance)
            val httpFallbackPollingFrequencyInSecondsMapped =
                httpFallbackPollingFrequencyInSecondsState.mapPair(MillisToSecondsLambda.instance)

            // Only the fields named here change; any other fields of the state keep their previous
            // values through copy.
            previousState.copy(
                logRepublishTimeoutInSecondsState = logRepublishTimeoutInSecondsMapped,
                logRepublishTimeoutInSecondsRange = previousState.logRepublishTimeoutInSecondsRange,
                httpFallbackEnabledState = httpFallbackEnabledState,
                httpFallbackTriggerThresholdInSecondsState = httpFallbackTriggerThresholdInSecondsMapped,
                httpFallbackTriggerThresholdInSecondsRange = previousState.httpFallbackTriggerThresholdInSecondsRange,
                httpFallbackPollingFrequencyInSecondsState = httpFallbackPollingFrequencyInSecondsMapped,
                httpFallbackPollingFrequencyInSecondsRange = previousState.httpFallbackPollingFrequencyInSecondsRange,
                fallbackEnabledForCurrentSession = httpFallbackEnabled
            )
        }
    }
}
