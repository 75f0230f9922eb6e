/*
 * Fetches a trip price reduction for a CalculateReduction request and publishes the outcome as a
 * UI state flow. A private state keeps the request alongside Loading, Error or Success, and
 * decides whether a call must start. An equal request that is loading or has already succeeded is
 * skipped, and anything else restarts. Each start cancels the earlier job, publishes Initial then
 * Loading, and launches a coroutine that fetches and records Success or Error. The public methods
 * and the coroutine's result step all lock on the instance, so the state and the flow change
 * together.
 */
package app.pricing

import app.auth.flow.CoroutineScopesKt.createCoroutineScope
import logging.Logger
import app.pricing.state.TripPelbeVoUiState
import app.tripprice.PelbeVoSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pricing.reduction.CalculateReduction
import pricing.reduction.ReductionResult
import kotlin.jvm.Synchronized

class TripPelbeVoServiceImpl(
    private val tripPelbeVoClient: PelbeVoSource,
    defaultDispatcher: CoroutineDispatcher,
) : TripPelbeVoService {
    private val coroutineScope = createCoroutineScope(defaultDispatcher)
    private var acquisitionJob: Job? = null

    private sealed class TripPelbeVoState {
        data object Initial : TripPelbeVoState()
        data class Loading(val calculateReduction: CalculateReduction) :
            TripPelbeVoState()

        data class Error(val calculateReduction: CalculateReduction) :
            TripPelbeVoState()

        data class Success(
            val calculateReduction: CalculateReduction,
            val result: ReductionResult.Success,
        ) : TripPelbeVoState()
    }

    /**
     * This internal state keeps the last request so retry can resend it, while the UI flow below
     * holds only its mapped form.
     */
    private var state: TripPelbeVoState = TripPelbeVoState.Initial
    private val stateFlow = MutableStateFlow<TripPelbeVoUiState>(TripPelbeVoUiState.UiInitial)

    override val reduction: StateFlow<TripPelbeVoUiState> = stateFlow

    @Synchronized
    override fun retryReduction() {
        // Any state that holds a request restarts it, even Loading, which cancels the fetch in
        // flight. Only Initial, which keeps no request, is logged and ignored.
        when (val state = state) {
            is TripPelbeVoState.Initial -> Logger.warning("Attempted to retry acquiring trip price reduction without prior requests available")
            is TripPelbeVoState.Loading -> startAcquisition(state.calculateReduction)
            is TripPelbeVoState.Success -> startAcquisition(state.calculateReduction)
            is TripPelbeVoState.Error -> startAcquisition(state.calculateReduction)
        }
    }

    @Synchronized
    override fun acquireReduction(calculateReduction: CalculateReduction) {
        // For example, calling twice with an equal request while the first is loading logs and
        // returns. A different request, or any request after Error or Initial, starts over.
        when (val state = state) {
            is TripPelbeVoState.Loading -> {
                if (state.calculateReduction == calculateReduction) {
                    Logger.debug("Acquiring trip price reductions is already in progress, calculateReduction = $calculateReduction")
                } else {
                    startAcquisition(calculateReduction)
                }
            }
            is TripPelbeVoState.Success -> {
                if (state.calculateReduction == calculateReduction) {
                    Logger.debug("Cached trip price reductions is valid, calculateReduction = $calculateReduction")
                } else {
                    startAcquisition(calculateReduction)
                }
            }
            else -> startAcquisition(calculateReduction)
        }
    }

    /**
     * This is called only from synchronized methods, so reset, the Loading update and the job
     * assignment all happen under the instance lock.
     */
    private fun startAcquisition(calculateReduction: CalculateReduction) {
        Logger.info("Acquiring trip price reductions..., calculateReduction = $calculateReduction")
        // Cancels any earlier job and publishes UiInitial, then sets Loading before the
        // coroutine is launched.
        reset()
        updateState(TripPelbeVoState.Loading(calculateReduction))
        acquisitionJob = coroutineScope.launch {
            when (val result = tripPelbeVoClient.fetchReduction(calculateReduction)) {
                is ReductionResult.Success -> synchronized(this@TripPelbeVoServiceImpl) {
                    // A job cancelled by reset or by a newer request while the fetch ran returns
                    // here without overwriting the newer state.
                    if (!isActive) return@synchronized
                    Logger.info("Acquired trip price reductions, calculateReduction = $calculateReduction")
                    updateState(TripPelbeVoState.Success(calculateReduction, result))
                }
                is ReductionResult.Error -> synchronized(this@TripPelbeVoServiceImpl) {
                    if (!isActive) return@synchronized
                    Logger.warning("Failed to acquire trip price reduction, calculateReduction = $calculateReduction")
                    updateState(TripPelbeVoState.Error(calculateReduction))
                }
            }
        }
    }

    private fun updateState(newState: TripPelbeVoState) {
        state = newState
        // Success carries the result's offerReductions to the UI, and the other states map to UI
        // states without a payload.
        stateFlow.value = when (newState) {
            is TripPelbeVoState.Initial -> TripPelbeVoUiState.UiInitial
            is TripPelbeVoState.Loading -> TripPelbeVoUiState.UiLoading
            is TripPelbeVoState.Success -> TripPelbeVoUiState.UiSuccess(newState.result.offerReductions)
            is TripPelbeVoState.Error -> TripPelbeVoUiState.UiError
        }
    }

    @Synchronized
    override fun reset() {
        acquisitionJob?.cancel()
        updateState(TripPelbeVoState.Initial)
    }
}
