package app.pricing.offer

import app.obmeria.BookingRepository
import app.pricing.TripPelbeVoService
import app.pricing.state.TripPelbeVoUiState
import app.tripmap.SelectedOfferFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import pricing.reduction.OfferState

/**
 * The price reduction of the offer selected in the present booking request: the acquired
 * reduction whose offer id is the selected offer's, loading while reductions are acquired, an
 * error for the selected offer when acquiring failed, else initial.
 */
class GetSelectedOfferReduction(
    private val bookingRepository: BookingRepository,
    private val tripPelbeVoService: TripPelbeVoService,
) {
    operator fun invoke(): Flow<OfferState> =
        combine(
            SelectedOfferFlow(bookingRepository.getRequestTripInfo()),
            tripPelbeVoService.reduction,
        ) { offer, reduction ->
            when (reduction) {
                is TripPelbeVoUiState.UiInitial -> OfferState.Initial
                is TripPelbeVoUiState.UiLoading -> OfferState.Loading
                is TripPelbeVoUiState.UiSuccess ->
                    reduction.offerReductions.firstOrNull { it.offerId == offer?.id } ?: OfferState.Initial
                is TripPelbeVoUiState.UiError ->
                    if (offer != null) OfferState.Error(offer.id, offer.signedPrice.price) else OfferState.Initial
            }
        }.distinctUntilChanged()
}
