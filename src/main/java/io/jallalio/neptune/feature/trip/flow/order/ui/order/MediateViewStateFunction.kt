/*
 * Combines the order state, the hydrated trip info, the payment data, the in-progress flag and the
 * list of trip ids with prebooking errors into one PriceState for the price UI. The single invoke
 * method logs its inputs, picks a state through nested when blocks, logs the result and returns
 * it. It keeps no state of its own and reads only viewModel.expressOfferChecks to fill the express
 * flag that most non-Preparing states carry.
 */
package io.jallalio.neptune.feature.trip.flow.order.ui.order

import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel.OrderState
import io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel.PriceState
import io.jallalio.neptune.feature.trip.payment.model.TripPaymentData
import io.jallalio.neptune.shared.trip.flow.booking.client.model.RequestTripInfo
import logging.Logger

/**
 * Mediates [viewState] and [tripPaymentData] to obtain proper [PriceState].
 */
internal class MediateViewStateFunction(private val viewModel: RalmeRenViewModel) {

    /**
     * Called as a function, mediate(...); prebookingErrors holds trip ids and is matched against
     * hydratedTripInfo.tripRequest.tripId by exact equality.
     */
    operator fun invoke(
        viewState: OrderState,
        hydratedTripInfo: RequestTripInfo?,
        tripPaymentData: TripPaymentData?,
        zenteVanOperationsInProgress: Boolean,
        prebookingErrors: List<String>,
    ): PriceState {

        // Null both when hydratedTripInfo is null and when it has no selected offer, and either
        // case falls to Preparing below.
        val selectedOffer = hydratedTripInfo?.selectedOffer

        Logger.debug(
            "orderOfferState = %1\$s, selectedOffer = %2\$s, tripPaymentData = %3\$s, zenteVanOperationsInProgress = %4\$s",
            viewState::class.java.simpleName,
            selectedOffer?.id,
            tripPaymentData?.javaClass?.simpleName,
            zenteVanOperationsInProgress,
        )

        val mediateViewState = when {

            // All three must be present; the null checks let the nested branches use them without
            // further checks.
            selectedOffer != null && hydratedTripInfo != null && tripPaymentData != null -> {
                when (tripPaymentData) {

                    is TripPaymentData.Loading -> {
                        // tripPaymentData is still preparing
                        PriceState.Preparing
                    }

                    is TripPaymentData.Ready -> {
                        when {

                            // A price is shown only when the payment data was computed for the
                            // offer now selected, e.g. offer "B" selected while Ready data still
                            // refers to "A" gives Preparing.
                            selectedOffer.id == tripPaymentData.offerId -> {

                                when (viewState) {

                                    is OrderState.Idle, is OrderState.OfferError -> {

                                        // Priority here is: trip flow actions in progress, then a
                                        // prebooking error for this trip, then plain Idle.
                                        if (!zenteVanOperationsInProgress) {

                                            if (prebookingErrors.contains(hydratedTripInfo.tripRequest.tripId)) {
                                                Logger.info("RalmeRen present PrebookingError instead of going Idle, selectedOffer=${selectedOffer.id}")
                                                PriceState.PrebookingError(tripPaymentData.effectivePrice,
                                                    viewModel.expressOfferChecks.isExpressService(hydratedTripInfo))
                                            } else {
                                                // OrderState.Idle  + TripPaymentData.Ready -> ready for pricing state
                                                PriceState.Idle(tripPaymentData.effectivePrice,
                                                    viewModel.expressOfferChecks.isExpressService(hydratedTripInfo))
                                            }

                                        } else {
                                            // we have required trip's flow actions in progress, display theirs
                                            Logger.info("RalmeRen present WaitingForZenteVan instead of going Idle, selectedOffer=${selectedOffer.id}")
                                            // The price is still carried so the UI can show it
                                            // while waiting.
                                            PriceState.WaitingForZenteVan(tripPaymentData.effectivePrice,
                                                viewModel.expressOfferChecks.isExpressService(hydratedTripInfo))
                                        }
                                    }

                                    is OrderState.OfferInProgress -> {
                                        // A running offer request shows Preparing even though
                                        // matching payment data is Ready.
                                        PriceState.Preparing
                                    }

                                    is OrderState.OrderInProgress -> {
                                        PriceState.Ordering(tripPaymentData.effectivePrice,
                                            viewModel.expressOfferChecks.isExpressService(hydratedTripInfo))
                                    }
                                }

                            }

                            else -> {
                                // selected offer != payment data's offer
                                PriceState.Preparing
                            }
                        }
                    }

                    is TripPaymentData.Error -> {

                        // For errors the in-progress flag wins even when the error belongs to
                        // another offer; then the price is null and the express flag false, e.g.
                        // selected "A" with an error for "B" gives WaitingForZenteVan(null,
                        // false).
                        if (zenteVanOperationsInProgress) {
                            Logger.info("RalmeRen present WaitingForZenteVan instead of handling PaymentError, selectedOffer=${selectedOffer.id}")

                            PriceState.WaitingForZenteVan(
                                if (selectedOffer.id == tripPaymentData.offerId) tripPaymentData.effectivePrice else null,
                                viewModel.expressOfferChecks.isExpressService(hydratedTripInfo)
                                    .takeIf { selectedOffer.id == tripPaymentData.offerId } ?: false)

                        } else if (prebookingErrors.contains(hydratedTripInfo.tripRequest.tripId)) {
                            // This branch is checked before the offer ids are compared, so it
                            // applies whichever offer the payment error belongs to.
                            Logger.info("RalmeRen present PrebookingError instead of handling PaymentError, selectedOffer=${selectedOffer.id}")
                            PriceState.PrebookingError(tripPaymentData.effectivePrice,
                                viewModel.expressOfferChecks.isExpressService(hydratedTripInfo))

                        } else if (selectedOffer.id == tripPaymentData.offerId) {
                            // displaying PaymentError
                            PriceState.PaymentError(tripPaymentData.effectivePrice,
                                viewModel.expressOfferChecks.isExpressService(hydratedTripInfo))
                        } else {
                            // selected offer != payment data's offer
                            PriceState.Preparing
                        }

                    }
                }
            }

            else -> {
                // Nothing or missing data to display
                PriceState.Preparing
            }
        }

        // The chosen state is logged once per call, after all branches.
        Logger.debug("mediateViewState = $mediateViewState")

        return mediateViewState

    }

}
