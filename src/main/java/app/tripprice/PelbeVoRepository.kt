/*
 * Fetches trip price reductions from the remote API. It maps the domain request to the protobuf
 * request, posts it, and maps each returned offer reduction back to a domain success state in
 * response order. The whole call runs inside the debug helper, so a configured delay or simulated
 * error comes first. Inside that, a catching runner turns any failure into ReductionResult.Error
 * after the failure is reported.
 */
package app.tripprice

import app.tripprice.mapping.toMoney
import app.util3.SafeRunner
import io.jallalio.protos.trippricereduction.app.v3.CalculateReduction
import io.jallalio.protos.trippricereduction.app.v3.CalculateReductionError
import io.jallalio.protos.trippricereduction.app.v3.Offer
import io.jallalio.protos.trippricereduction.app.v3.PassengerInfo
import logging.Logger
import pricing.reduction.CouponChoice
import pricing.reduction.OfferState
import pricing.reduction.PackagePromo
import pricing.reduction.PricePart
import pricing.reduction.ReductionResult
import retrofit2.HttpException

class PelbeVoRepository(
    private val apiClient: PelbeVoApi,
    private val debugHelper: DebugHelper
) : PelbeVoSource {

    override suspend fun fetchReduction(request: pricing.reduction.CalculateReduction): ReductionResult {
        return debugHelper.runDebug {
            SafeRunner.runCatchingSuspend {
                // Only the coupon field that matches the choice's subtype is set and the other two
                // stay null; for example, a SingleCoupon with id c1 fills only single_coupon.
                val calculateReductionBody = CalculateReduction(
                    trip_id = request.tripId,
                    service_area_uuid = request.serviceAreaUuid,
                    passenger_count = request.passengerCount,
                    passenger_info = request.passengerInfo.run {
                        PassengerInfo(adults = adults, children = children)
                    },
                    offers = request.offers.map {
                        Offer(
                            id = it.id,
                            price = io.jallalio.protos.trippricereduction.app.v3.Money(amount = it.price.amount, currency = it.price.currency),
                            start_of_pickup_window = it.startOfPickupWindow
                        )
                    },
                    no_coupon = (request.couponChoice as? CouponChoice.NoCoupon)?.let { CalculateReduction.NoCoupon() },
                    single_coupon = (request.couponChoice as? CouponChoice.SingleCoupon)?.let { CalculateReduction.SingleCoupon(it.couponId) },
                    auto_selection = (request.couponChoice as? CouponChoice.AutoSelection)?.let { CalculateReduction.AutoSelection() }
                )

                // A thrown HTTP or network failure here skips the mapping and goes to the
                // getOrElse branch.
                val result = apiClient.calculateReduction(calculateReductionBody)
                ReductionResult.Success(
                    result.offer_reductions.map { reduction ->
                        OfferState.Success(
                            offerId = reduction.offer_id,
                            serviceAreaUuid = request.serviceAreaUuid,
                            offerPrice = reduction.offer_price!!.toMoney(),
                            veldeVia = reduction.price_parts.map { part ->
                                PricePart(
                                    title = part.title,
                                    description = part.description,
                                    price = part.price!!.toMoney(),
                                    isDiscount = part.is_discount,
                                    type = part.coupon_type?.let { coupon ->
                                        PricePart.PriceType.CouponType(
                                            couponId = coupon.coupon_id
                                        )
                                    } ?: PricePart.PriceType.GenericType
                                )
                            },
                            packagePromo = reduction.package_promo?.let { promo ->
                                PackagePromo(savingAmount = promo.saving_amount!!.toMoney(), reductionPercentage = promo.reduction_percentage)
                            },
                            isCouponOfferable = reduction.coupon_offerable,
                            totalDiscount = reduction.total_discount!!.toMoney(),
                            effectivePrice = reduction.effective_price!!.toMoney(),
                            signedPriceData = reduction.signed_price_data
                        )
                    }
                )
            }.getOrElse { e ->
                // The error body is only parsed for HTTP errors other than 401, 403 and 422
                val error: CalculateReductionError? = if (e is HttpException && e.code() !in listOf(401, 403, 422)) {
                    // Reading or decoding the body may itself throw; that is logged and the error
                    // is treated as absent, so the original failure is still reported below.
                    try {
                        e.response()?.errorBody()?.bytes()
                            ?.let { CalculateReductionError.ADAPTER.decode(it) }
                    } catch (e: Throwable) {
                        Logger.error(e, "Error body is not accessible or can't be parsed into ${CalculateReductionError::class}")
                        null
                    }
                } else {
                    null
                }

                // The message shows the decoded code and message when a body was parsed, and null
                // for both otherwise.
                Logger.report(e, "Failed to calculate trip price reduction: tripId = ${request.tripId}, error = ${error?.code} ${error?.message}")
                ReductionResult.Error
            }
        }
    }
}
