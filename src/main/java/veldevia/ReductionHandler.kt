/*
 * Turns pricing OfferState updates into view states on the offer-details view model by assigning
 * viewModel.state.value. Initial leaves the current state untouched, Loading sets a loading state,
 * and Success and Error both produce Loaded. Error keeps only the offer price and clears the
 * discount, the effective price and the price parts.
 */
package veldevia

import io.jallalio.neptune.feature.offer.details.scene.veldevia.OfferDetailsVeldeViaViewModel
import io.jallalio.neptune.feature.offer.details.scene.veldevia.OfferDetailsVeldeViaViewModel.ViewState
import pricing.reduction.OfferState
import pricing.reduction.PricePart

class ReductionHandler(
    private val viewModel: OfferDetailsVeldeViaViewModel,
) {

    /**
     * Each call overwrites the previous value, so the state reflects the last reduction passed in.
     */
    suspend operator fun invoke(reduction: OfferState) {
        val state = viewModel.state

        // Local helper that writes to the captured state holder, keeping every branch's assignment
        // in one place.
        fun render(v: ViewState) {
            state.value = v
        }

        when (reduction) {
            OfferState.Initial -> Unit
            OfferState.Loading -> render(
                ViewState.Loading,
            )
            is OfferState.Success -> {
                // Discount and effective price are only shown if any price part is a discount
                val hasDiscount = reduction.veldeVia.any(PricePart::isDiscount)
                // If no part in veldeVia is a discount, both discount and totalTripPrice become
                // null even when totalDiscount holds a value, while the parts list itself is still
                // passed through.
                render(
                    ViewState.Loaded(
                        tripPrice = reduction.offerPrice,
                        discount = reduction.totalDiscount.takeIf { hasDiscount },
                        veldeVia = reduction.veldeVia,
                        totalTripPrice = reduction.effectivePrice.takeIf { hasDiscount },
                    ),
                )
            }
            is OfferState.Error -> render(
                ViewState.Loaded(
                    tripPrice = reduction.offerPrice,
                    discount = null,
                    veldeVia = emptyList(),
                    totalTripPrice = null,
                ),
            )
        }
    }
}
