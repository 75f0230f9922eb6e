/*
 * Decides whether the guidance module is visible and what a click on it opens. The repository's
 * published data and the should-show flow are combined into an availability value, which is
 * wrapped in GuidanceStateFlow and paired with the conflict messaging flow. A Shown state is
 * exposed only while no conflict message is present. uiState drives rendering, guidanceState holds
 * the same item privately for click handling, and uiEvents carries one-shot URL events. Collection
 * runs in viewModelScope from construction until the view model is cleared.
 */
package io.jallalio.neptune.feature.trip.flow.guidance.scene

import analytics.Analytics
import analytics.errorOccurred
import android.content.Context
import app.locale.LocaleUtils
import app.locale.localizedText
import app.util.event.Event
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import trip.guidance2.AlriRioAvailabilityLambda
import trip.guidance2.AlriRioSource
import trip.guidance.GuidanceStateFlow
import io.jallalio.neptune.shared.trip.flow.guidance.client.model.AlriRioItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.altatro.ZenteVanStateRepository

internal class AlriRioViewModel(
    val zenteVanStateRepository: ZenteVanStateRepository,
    getAlriRioInfo: AlriRioSource,
    private val analyticsHelper: Analytics,
) : ViewModel() {

    /**
     * Starts as Hidden, so nothing shows until the combined flow first emits.
     */
    val uiState = MutableStateFlow<UiState>(UiState.Hidden)
    private val guidanceState = MutableStateFlow<UiState.Shown?>(null)
    /**
     * Stays null until the first click on a shown module.
     */
    val uiEvents = MutableStateFlow<Event<UiEvent>?>(null)

    init {
        // combine waits until both sources have emitted once, then re-evaluates on each emission
        // from either of them.
        combine(
            GuidanceStateFlow(
                combine(
                    getAlriRioInfo.alriRioRepository.publishedData,
                    getAlriRioInfo.shouldShowAlriRio.combinedFlow(),
                    ::AlriRioAvailabilityLambda,
                ),
            ),
            zenteVanStateRepository.flowConflictMessaging,
        ) { state, conflict -> state to conflict }.onEach { (state, conflict) ->
            // The configured guidance only applies while no flow conflict message is present.
            if (state is UiState.Shown &&
                conflict == null
            ) {
                val shown = UiState.Shown(state.guidanceItem)
                guidanceState.value = shown
                uiState.value = shown
                // This runs on every emission that passes the check, not just the first time the
                // module appears.
                analyticsHelper.errorOccurred(
                    "internal.unspecified",
                    internalErrorType = "trip_guidance_show"
                )
            } else {
                // Clearing guidanceState turns onModuleClick into a no-op while the module is
                // hidden.
                guidanceState.value = null
                uiState.value = UiState.Hidden
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Opens the help-centre page of the shown guidance, in the context's language.
     */
    fun onModuleClick(context: Context) {
        // With no shown guidance, a click emits no event.
        val shown = guidanceState.value ?: return
        // The URL is resolved at click time from the click's context locale, not when the state
        // was computed.
        uiEvents.value = Event(
            UiEvent.OpenHelpCenterUrl(localizedText(shown.guidanceItem.url, LocaleUtils.locale(context))),
        )
    }

    sealed class UiState {
        data object Hidden : UiState()

        data class Shown(val guidanceItem: AlriRioItem) : UiState()
    }

    interface UiEvent {
        data class OpenHelpCenterUrl(val urlString: String) : UiEvent
    }
}
