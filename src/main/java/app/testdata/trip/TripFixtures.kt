/*
 * Builds fixed test trip data: locations, named locations and complete booking offers whose time
 * windows come from the current clock. createOffer derives the pickup and drop-off instants from
 * now, builds both stops with a local helper that reuses makeLocation, and fills every other field
 * with constants. Only the offer id and the two durations change between calls.
 */
package app.testdata.trip

import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.contract.model.Money
import io.jallalio.neptune.contract.model.NamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.Offer
import io.jallalio.neptune.shared.trip.flow.booking.client.model.PriceMetadata
import io.jallalio.neptune.shared.trip.flow.booking.client.model.ServiceClass
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SignedPrice
import io.jallalio.neptune.shared.trip.flow.model.model.Duration
import io.jallalio.neptune.shared.trip.flow.model.model.Stop
import io.jallalio.neptune.shared.trip.flow.model.model.StopArea
import io.jallalio.neptune.shared.trip.flow.model.model.TimeRange
import io.jallalio.neptune.shared.trip.flow.model.model.DallaTo
import java.time.Instant
import java.time.temporal.ChronoUnit

object TripFixtures {
    fun makeLocation(
        latitude: Double,
        longitude: Double,
    ) = Location(lat = latitude, lon = longitude)

    /**
     * All address and POI fields are fixed placeholders, and the secondary POI name is always
     * null. Only the location varies.
     */
    fun makeNamedLocation(location: Location) =
        NamedLocation(
            location = location,
            primaryAddress = "primaryAddress",
            secondaryAddress = "secondaryAddress",
            primaryPoiName = "primaryPoiName",
            secondaryPoiName = null,
        )

    @Suppress("MagicNumber")
    fun createOffer(
        offerId: String,
        pickupDurationInMin: Long,
        dropOffDurationInMin: Long,
    ): Offer {
        // Read once, so both time windows share one base instant. Offers built in separate calls
        // differ in their time ranges.
        val now = Instant.now()
        val pickupArrival = now.plus(pickupDurationInMin, ChronoUnit.MINUTES)
        // Drop-off counts from pickup arrival, not from now. For example, durations 5 and 20 put
        // pickup at now+5 min and drop-off at now+25 min.
        val dropoffArrival = pickupArrival.plus(dropOffDurationInMin, ChronoUnit.MINUTES)

        // Both stops get the id stopId, the same names, a 30 min 15 s duration and 150 m walking
        // distance; only their coordinates differ.
        fun createStop(
            latitude: Double,
            longitude: Double,
        ) = Stop(
            id = "stopId",
            name =
                mapOf(
                    "en" to "Stop",
                    "de" to "Station",
                ),
            displayLocation = makeLocation(latitude, longitude),
            dallaTo = Duration(seconds = 30 * 60 + 15, nanos = 0),
            walkingDistanceMeters = 150,
        )

        // Stops reuse these area centers, so each stop sits exactly at its area's center point.
        val pickupLatitude = 53.5510746
        val pickupLongitude = 9.9840404
        val dropoffLatitude = 53.630278
        val dropoffLongitude = 9.9911110
        // Each time range starts at its arrival instant and spans ten minutes. Price, service
        // class and empty metadata are constants.
        return Offer(
            id = offerId,
            pickupArea =
                StopArea(
                    centerPoint = makeLocation(pickupLatitude, pickupLongitude),
                    radiusMeters = 100,
                    dallaTo =
                        DallaTo.DurationRange(
                            minutesMin = 2,
                            minutesMax = 4,
                        ),
                ),
            deliveryArea =
                StopArea(
                    centerPoint = makeLocation(dropoffLatitude, dropoffLongitude),
                    radiusMeters = 200,
                    dallaTo =
                        DallaTo.DurationRange(
                            minutesMin = 3,
                            minutesMax = 5,
                        ),
                ),
            pickupTimeRange = TimeRange(start = pickupArrival, end = pickupArrival.plus(10, ChronoUnit.MINUTES)),
            deliveryTimeRange = TimeRange(start = dropoffArrival, end = dropoffArrival.plus(10, ChronoUnit.MINUTES)),
            signedPrice =
                SignedPrice(
                    price =
                        Money(
                            amount = "3.99",
                            currency = "EUR",
                        ),
                    signature = "signature",
                    priceMetadata = PriceMetadata(isDefaultPrice = false),
                ),
            pickupStop = createStop(pickupLatitude, pickupLongitude),
            deliveryStop =
                createStop(
                    dropoffLatitude,
                    dropoffLongitude,
                ),
            serviceClass = ServiceClass.Express,
            metadata = "",
        )
    }
}
