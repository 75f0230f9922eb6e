package app.pricing.state

import pricing.reduction.OfferState

/**
 * What TripPelbeVoService exposes of an acquisition: no request, loading, the offers' reductions,
 * or a failure.
 */
sealed class TripPelbeVoUiState {
    data object UiInitial : TripPelbeVoUiState()
    data object UiLoading : TripPelbeVoUiState()
    data class UiSuccess(val offerReductions: List<OfferState.Success>) : TripPelbeVoUiState()
    data object UiError : TripPelbeVoUiState()
}
