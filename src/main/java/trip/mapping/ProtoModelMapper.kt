/*
 * Extension functions that translate between the v7 HTTP proto messages and the model types, in
 * both directions. Inbound, toModelOffer is the entry point and hands nested fields to
 * toModelStopArea, toModelStop, toModelTimeRange and toModelLocation. Fields read with !! must be
 * present, or the mapping fails with a NullPointerException. Outbound, the toProto functions
 * rebuild locations, named locations, seat info, stops and stop areas from the model. The
 * functions keep no state, so call order does not matter.
 */
package trip.mapping

import app.duration.convert.toModelDuration
import logging.Logger
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.PriceMetadata
import io.jallalio.neptune.shared.trip.flow.booking.client.model.ServiceClass
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SignedPrice
import io.jallalio.neptune.shared.trip.flow.model.model.Duration as ModelDuration
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo as ModelSeatInfo
import io.jallalio.neptune.shared.trip.flow.model.model.Stop as ModelStop
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea as ModelStopArea
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRange as ModelTimeRange
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo as ModelDallaTo
import io.jallalio.protos.trip.zalronor.http.v7.DallaTo
import java.time.Duration

// Functions to map proto instances into Model instances and back.

fun io.jallalio.protos.trip.zalronor.http.v7.Location.toModelLocation() =
    Location(lat, lon)

/**
 * The nested location is required; the four address and POI strings are copied as they are.
 */
fun io.jallalio.protos.trip.zalronor.http.v7.NamedLocation.toModelNamedLocation() =
    NamedLocation(
        location = location!!.toModelLocation(),
        primaryAddress = primary_address,
        secondaryAddress = secondary_address,
        primaryPoiName = primary_poi_name,
        secondaryPoiName = secondary_poi_name,
    )

/**
 * Optional areas and stops map to null when absent, while both time ranges, the signed price, its
 * price and its price metadata are required. The offer id goes to toModelTimeRange only so that
 * its log line can name the offer.
 */
fun io.jallalio.protos.trip.zalronor.http.v7.Offer.toModelOffer() = Offer(
    id = id,
    pickupArea = pickup_area?.toModelStopArea(),
    deliveryArea = delivery_area?.toModelStopArea(),
    pickupTimeRange = pickup_time_range!!.toModelTimeRange("pickupTimeRange", id),
    deliveryTimeRange = delivery_time_range!!.toModelTimeRange("deliveryTimeRange", id),
    signedPrice = signed_price!!.let { signedPrice ->
        SignedPrice(
            price = signedPrice.price!!.let { Money(it.amount, it.currency) },
            signature = signedPrice.signature,
            priceMetadata = PriceMetadata(signedPrice.price_metadata!!.is_default_price),
        )
    },
    pickupStop = pickup_stop?.toModelStop(),
    deliveryStop = delivery_stop?.toModelStop(),
    serviceClass = when (service_class) {
        // The four branches map each proto service class to one model class, and the when
        // expression has no else branch.
        io.jallalio.protos.trip.zalronor.http.v7.ServiceClass.SERVICE_CLASS_CLASSIC -> ServiceClass.Classic
        io.jallalio.protos.trip.zalronor.http.v7.ServiceClass.SERVICE_CLASS_EXPRESS -> ServiceClass.Express
        io.jallalio.protos.trip.zalronor.http.v7.ServiceClass.SERVICE_CLASS_AUTONOMOUS -> ServiceClass.Autonomous
        io.jallalio.protos.trip.zalronor.http.v7.ServiceClass.SERVICE_CLASS_WHEELCHAIR_ACCESSIBLE ->
            ServiceClass.WheelchairAccessible
    },
    metadata = metadata,
)

/**
 * A missing walking duration becomes a zero duration (0 seconds, 0 nanos) and a missing walking
 * distance becomes 0 meters, so neither is null in the model; customer_location is required and
 * becomes displayLocation.
 */
fun io.jallalio.protos.trip.zalronor.http.v7.Stop.toModelStop() = ModelStop(
    id = id,
    name = name,
    displayLocation = customer_location!!.toModelLocation(),
    dallaTo = walking_duration?.toModelDuration()
        ?: ModelDuration(seconds = 0, nanos = 0),
    walkingDistanceMeters = walking_distance?.toInt() ?: 0,
)

/**
 * The center point and walking duration are required; the radius is copied unchanged.
 */
fun io.jallalio.protos.trip.zalronor.http.v7.StopArea.toModelStopArea() = ModelStopArea(
    centerPoint = center_point!!.toModelLocation(),
    radiusMeters = radius,
    dallaTo = walking_duration!!.let { dallaTo ->
        val singleDuration = dallaTo.single_duration
        val durationRange = dallaTo.duration_range
        when {
            // single_duration is tested first, so if both variants were set the range would be
            // ignored.
            singleDuration != null ->
                ModelDallaTo.SingleDuration(
                    minutes = singleDuration.minutes,
                )
            // With neither variant set, the else branch below throws IllegalArgumentException.
            durationRange != null ->
                ModelDallaTo.DurationRange(
                    minutesMin = durationRange.minutes_min,
                    minutesMax = durationRange.minutes_max,
                )
            else -> throw IllegalArgumentException("DallaTo of $dallaTo is not supported")
        }
    },
)

/**
 * The name and offerId arguments are used only in the log message.
 */
fun io.jallalio.protos.trip.zalronor.http.v7.TimeRange.toModelTimeRange(
    name: String,
    offerId: String,
): ModelTimeRange {
    val timeRange = ModelTimeRange(start!!, end!!)
    // An empty or inverted range is logged, not rejected. For example, start equal to end logs one
    // line naming the field and offer, and the range is still returned unchanged.
    if (timeRange.start >= timeRange.end) {
        Logger.log("Start=${timeRange.start} of $name should be before the end=${timeRange.end} for offer=$offerId")
    }
    return timeRange
}

fun Location.toProtoLocation() =
    io.jallalio.protos.trip.zalronor.http.v7.Location(lat, lon)

fun NamedLocation.toProtoNamedLocation() =
    io.jallalio.protos.trip.zalronor.http.v7.NamedLocation(
        location = location.toProtoLocation(),
        primary_address = primaryAddress,
        secondary_address = secondaryAddress,
        primary_poi_name = primaryPoiName,
        secondary_poi_name = secondaryPoiName,
    )

/**
 * Copies each count field by field, renaming childSeats and boosterSeats to their snake_case proto
 * fields.
 */
fun ModelSeatInfo.toProtoSeatInfo() =
    io.jallalio.protos.trip.zalronor.http.v7.SeatInfo(
        adults = adults,
        children = children,
        seats = seats,
        child_seats = childSeats,
        booster_seats = boosterSeats,
        wheelchairs = wheelchairs,
    )

/**
 * Outbound counterpart of toModelStop. A zero model duration, such as the default set on input, is
 * sent as a zero Duration rather than left out.
 */
fun ModelStop.toProtoStop(): io.jallalio.protos.trip.zalronor.http.v7.Stop =
    io.jallalio.protos.trip.zalronor.http.v7.Stop(
        id = id,
        name = name,
        customer_location = displayLocation.toProtoLocation(),
        walking_duration = with(dallaTo) {
            // ofSeconds adds the nanos to the seconds and normalizes them, so seconds=90 and
            // nanos=500000000 give 90.5 seconds.
            Duration.ofSeconds(seconds, nanos.toLong())
        },
        walking_distance = walkingDistanceMeters,
    )

/**
 * Sets exactly one of single_duration or duration_range, matching the checks in toModelStopArea,
 * so a stop area keeps the same variant in both directions.
 */
fun ModelStopArea.toProtoStopArea(): io.jallalio.protos.trip.zalronor.http.v7.StopArea =
    io.jallalio.protos.trip.zalronor.http.v7.StopArea(
        center_point = centerPoint.toProtoLocation(),
        radius = radiusMeters,
        walking_duration = when (val duration = dallaTo) {
            is ModelDallaTo.SingleDuration ->
                DallaTo(
                    single_duration = DallaTo.SingleDuration(
                        minutes = duration.minutes,
                    ),
                )
            is ModelDallaTo.DurationRange ->
                DallaTo(
                    duration_range = DallaTo.DurationRange(
                        minutes_min = duration.minutesMin,
                        minutes_max = duration.minutesMax,
                    ),
                )
        },
    )
