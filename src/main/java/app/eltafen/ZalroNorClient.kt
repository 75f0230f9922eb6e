/*
 * Adapts the booking service contract to the v7 trip HTTP API: each call turns domain models into
 * protobuf requests, sends them through ZalroNorApi, and turns the responses or thrown errors back
 * into result types. A TripResultFactory built from the settings reader is checked first for order
 * and request calls, and a non-null result from it replaces the network call entirely. After a
 * successful trip request, configuration flags reshape the result in a fixed order: drop one
 * service class, apply test display info, force a low-price notice, then merge all offers into one
 * list. Prebooking cancellation goes through RetryHelper rather than the catching wrapper.
 */
package app.eltafen

import app.config.SettingsReader
import app.valtezo.ZalroNorFlags
import app.util3.SafeRunner.runCatchingSuspend
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SelectedTime
import io.jallalio.neptune.shared.trip.flow.booking.client.model.ServiceClass
import io.jallalio.neptune.shared.trip.flow.booking.client.model.TripRequest
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PriceNotification
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import io.jallalio.protos.trip.zalronor.http.v7.Offer
import io.jallalio.protos.trip.zalronor.http.v7.OrderTrip as OrderTripRequest
import io.jallalio.protos.trip.zalronor.http.v7.Price
import io.jallalio.protos.trip.zalronor.http.v7.PriceMetadata
import io.jallalio.protos.trip.zalronor.http.v7.RequestTrip as RequestTripRequest
import io.jallalio.protos.trip.zalronor.http.v7.ServiceClass as OfferServiceClass
import io.jallalio.protos.trip.zalronor.http.v7.SignedPrice
import io.jallalio.protos.trip.zalronor.http.v7.TimeRange
import io.jallalio.protos.trip.zalronor.http.v7.TripRequest as ProtoTripRequest
import network.useragent.RetryHelper
import trip.mapping.toModelNamedLocation
import trip.mapping.toModelOffer
import trip.mapping.toProtoNamedLocation
import trip.mapping.toProtoSeatInfo
import trip.mapping.toProtoStop
import trip.mapping.toProtoStopArea

/**
 * [ZalroNorService] backed by the v7 trip booking HTTP API.
 */
class ZalroNorClient(
    configProvider: SettingsReader,
    internal val api: ZalroNorApi,
) :
    ZalroNorService {

    /**
     * Holds the override results consulted before network calls and exposes the configProvider
     * that requestTrip reads its flags from.
     */
    private val flags = TripResultFactory(configProvider)

    /**
     * Returns the factory's order status result when it gives one; otherwise it sends the trip
     * request and offer to the API and reports Success. Any exception raised while building or
     * sending the request is turned into a result by OrderTripResult.from.
     */
    override suspend fun orderTrip(trip: OrderTrip): OrderTripResult {
        return runCatchingSuspend {
            // A non-null override skips the API call, so no order is sent in that case.
            flags.orderStatusResult() ?: run {
                val orderTripRequest = trip.tripRequest
                // SelectedTime is split into two nullable fields by safe casts, so at most one of
                // selected_departure and selected_arrival is set, and SelectedTime.None leaves
                // both null. An Invalid service class throws inside the catching block, so the
                // caller gets OrderTripResult.from of that exception rather than a crash.
                api.orderTrip(
                    OrderTripRequest(
                        trip_request = ProtoTripRequest(
                            trip_id = orderTripRequest.tripId,
                            service_area_uuid = orderTripRequest.serviceAreaUuid,
                            origin = orderTripRequest.origin.toProtoNamedLocation(),
                            destination = orderTripRequest.destination.toProtoNamedLocation(),
                            seat_info = orderTripRequest.seatInfo.toProtoSeatInfo(),
                            request_time = orderTripRequest.requestTime,
                            extended_walking_time = orderTripRequest.extendedWalkingTime,
                            selected_departure = (orderTripRequest.selectedTime as? SelectedTime.SelectedDeparture)?.time,
                            selected_arrival = (orderTripRequest.selectedTime as? SelectedTime.SelectedArrival)?.time,
                        ),
                        offer = Offer(
                            id = trip.offer.id,
                            pickup_area = trip.offer.pickupArea?.toProtoStopArea(),
                            delivery_area = trip.offer.deliveryArea?.toProtoStopArea(),
                            pickup_time_range = TimeRange(
                                start = trip.offer.pickupTimeRange.start,
                                end = trip.offer.pickupTimeRange.end,
                            ),
                            delivery_time_range = TimeRange(
                                start = trip.offer.deliveryTimeRange.start,
                                end = trip.offer.deliveryTimeRange.end,
                            ),
                            signed_price = SignedPrice(
                                price = Price(trip.offer.signedPrice.price.amount, trip.offer.signedPrice.price.currency),
                                signature = trip.offer.signedPrice.signature,
                                price_metadata = PriceMetadata(
                                    is_default_price = trip.offer.signedPrice.priceMetadata.isDefaultPrice,
                                ),
                            ),
                            pickup_stop = trip.offer.pickupStop?.toProtoStop(),
                            delivery_stop = trip.offer.deliveryStop?.toProtoStop(),
                            service_class = when (trip.offer.serviceClass) {
                                is ServiceClass.Invalid -> throw IllegalArgumentException("Invalid ServiceClass is not supported in ZalroNor")
                                is ServiceClass.Classic -> OfferServiceClass.SERVICE_CLASS_CLASSIC
                                is ServiceClass.Express -> OfferServiceClass.SERVICE_CLASS_EXPRESS
                                is ServiceClass.Autonomous -> OfferServiceClass.SERVICE_CLASS_AUTONOMOUS
                                is ServiceClass.WheelchairAccessible -> OfferServiceClass.SERVICE_CLASS_WHEELCHAIR_ACCESSIBLE
                            },
                            metadata = trip.offer.metadata,
                        ),
                    ),
                )
                // Success carries no data; the API response itself is not inspected.
                OrderTripResult.Success
            }
        }.getOrElse { OrderTripResult.from(it) }
    }

    /**
     * A service hours error from the factory is returned before any request is made. Otherwise the
     * response is mapped into RequestTripResult.Success and then adjusted by configuration flags,
     * and any exception on the way is mapped by RequestTripResult.from.
     */
    override suspend fun requestTrip(trip: RequestTrip): RequestTripResult {
        return flags.serviceHoursError()
            ?: runCatchingSuspend {
                // Selected time is encoded the same way as in orderTrip, with departure and
                // arrival as mutually exclusive nullable fields.
                val result = api.requestTrip(
                    RequestTripRequest(
                        origin = trip.origin.toProtoNamedLocation(),
                        destination = trip.destination.toProtoNamedLocation(),
                        seat_info = trip.seatInfo.toProtoSeatInfo(),
                        referrer = trip.referrerId,
                        extended_walking_time = trip.extendedWalkingTime,
                        previous_trip_id = trip.previousTripId,
                        selected_departure = (trip.selectedTime as? SelectedTime.SelectedDeparture)?.time,
                        selected_arrival = (trip.selectedTime as? SelectedTime.SelectedArrival)?.time,
                    ),
                )

                // The trip request, its origin, destination, seat info and request time are all
                // required here; a null one throws inside the catching block and becomes a failure
                // result.
                val protoTripRequest = result.trip_request!!
                // Arguments are positional, so their order must match the TripRequest constructor.
                val tripRequest = TripRequest(
                    protoTripRequest.trip_id,
                    protoTripRequest.service_area_uuid,
                    protoTripRequest.origin!!.toModelNamedLocation(),
                    protoTripRequest.destination!!.toModelNamedLocation(),
                    protoTripRequest.seat_info!!.let { seatInfo ->
                        SeatInfo(
                            seatInfo.adults,
                            seatInfo.children,
                            seatInfo.seats,
                            seatInfo.child_seats,
                            seatInfo.booster_seats,
                            seatInfo.wheelchairs,
                        )
                    },
                    protoTripRequest.request_time!!,
                    protoTripRequest.extended_walking_time,
                    protoTripRequest.selected_departure?.let { SelectedTime.SelectedDeparture(it) }
                        ?: protoTripRequest.selected_arrival?.let { SelectedTime.SelectedArrival(it) }
                        ?: SelectedTime.None,
                )

                // DisplayInfo is rebuilt field by field, keeping the display text map keys as they
                // arrive.
                val displayInfo = result.display_info
                val neptuneDisplayInfo = if (displayInfo != null) {
                    DisplayInfo(
                        displayInfo.hide_offers,
                        displayInfo.display_texts.mapValues { (_, displayText) ->
                            DisplayText(displayText.header_, displayText.text)
                        },
                        displayInfo.image_url,
                    )
                } else {
                    // With no display info in the response, offers are shown (hide_offers false),
                    // with no texts and no image.
                    DisplayInfo(false, emptyMap(), null)
                }

                // The median deviation is passed through unchanged; a missing low_price block
                // means no notification.
                val priceNotification = if (result.low_price != null) {
                    PriceNotification.LowPrice(result.low_price!!.percentage_deviation_from_median)
                } else {
                    PriceNotification.None
                }

                // Each offer group maps separately; autonomous is a single optional offer, while
                // the other groups are lists that may be empty.
                val success = RequestTripResult.Success(
                    tripRequest,
                    result.offers.map { it.toModelOffer() },
                    result.express_offers.map { it.toModelOffer() },
                    result.autonomous_offer?.toModelOffer(),
                    result.wheelchair_offers.map { it.toModelOffer() },
                    neptuneDisplayInfo,
                    result.is_prebooking,
                    priceNotification,
                )

                // Drop the offers of the service class selected by the flag
                val filteredSuccess = when (flags.configProvider.readValue(ZalroNorFlags.ignoredServiceClassVariant)) {
                    // Only one group is cleared per variant, e.g. Express empties expressOffers
                    // and leaves regular, autonomous and wheelchair offers as they are.
                    ZalroNorFlags.IgnoredServiceClassVariant.Off -> success
                    ZalroNorFlags.IgnoredServiceClassVariant.Classic -> success.copy(offers = emptyList())
                    ZalroNorFlags.IgnoredServiceClassVariant.Express -> success.copy(expressOffers = emptyList())
                    ZalroNorFlags.IgnoredServiceClassVariant.Autonomous -> success.copy(autonomousOffer = null)
                    ZalroNorFlags.IgnoredServiceClassVariant.Wheelchair -> success.copy(wheelchairOffers = emptyList())
                }

                // Filtering runs before this step and before clustering, so an ignored class
                // cannot return through the merge below.
                var requestTripResult = flags.applyTestDisplayInfo(filteredSuccess)

                // The result type from applyTestDisplayInfo is wider than Success, so each later
                // step applies only while it is still a Success.
                if (requestTripResult is RequestTripResult.Success &&
                    flags.configProvider.readValue(ZalroNorFlags.lowPriceNotificationForced)
                ) {
                    // The configured percentage replaces any notification from the API, including
                    // None.
                    val percentage = flags.configProvider.readValue(ZalroNorFlags.lowPriceNotificationPercentage)
                    requestTripResult = requestTripResult.copy(
                        priceNotification = PriceNotification.LowPrice(percentage),
                    )
                }

                // Merge all offers into the regular offer list
                if (requestTripResult is RequestTripResult.Success &&
                    flags.configProvider.readValue(ZalroNorFlags.clusterOffers)
                ) {
                    // The merged list keeps the order regular, express, wheelchair, then
                    // autonomous; for example 2 regular, 1 express, no wheelchair and one
                    // autonomous offer give 4 offers, with the other groups emptied.
                    requestTripResult = requestTripResult.copy(
                        offers = requestTripResult.offers +
                            requestTripResult.expressOffers +
                            requestTripResult.wheelchairOffers +
                            listOfNotNull(requestTripResult.autonomousOffer),
                        expressOffers = emptyList(),
                        autonomousOffer = null,
                        wheelchairOffers = emptyList(),
                    )
                }

                // The last assignment wins, so the result may differ from the Success built above.
                requestTripResult
            }.getOrElse { RequestTripResult.from(it) }
    }

    /**
     * Unlike the other calls this one has no override check and no catching wrapper; the outcome
     * comes from RetryHelper.runWithRetry.
     */
    override suspend fun cancelPrebooking(trip: PrebookingCancelTrip): PrebookingCancelTripResult {
        // Success is the value returned when the body completes, and failures are passed to
        // PrebookingCancelResultMapper to produce the result.
        return RetryHelper.runWithRetry(
            successValue = PrebookingCancelTripResult.Success,
            onFailed = PrebookingCancelResultMapper,
        ) {
            cancelPrebookingLambda(trip)
        }
    }
}
