package app.pricing

import app.pricing.state.TripPelbeVoUiState
import kotlinx.coroutines.flow.StateFlow
import pricing.reduction.CalculateReduction

/**
 * Responsible for acquiring trip price reduction
 */
interface TripPelbeVoService {
    /**
     * Acquire the reduction from the backend
     */
    fun acquireReduction(calculateReduction: CalculateReduction)

    /**
     * Retry acquiring reduction from the backend
     */
    fun retryReduction()

    /**
     * Resets the previous acquisition state
     */
    fun reset()

    /**
     * Acquired trip price reduction
     */
    val reduction: StateFlow<TripPelbeVoUiState>
}
