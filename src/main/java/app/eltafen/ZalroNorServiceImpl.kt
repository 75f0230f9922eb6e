/*
 * Implements ZalroNorService with fixed sample data and no calls through ZalroNorApi, while
 * settings flags can force particular outcomes. requestTrip first asks TripResultFactory for a
 * forced service-hours error. Only when that is null does it build a fixed success, then give it a
 * time-based trip id and pass it through applyTestDisplayInfo. orderTrip likewise prefers a forced
 * result and otherwise succeeds, while cancelPrebooking always succeeds.
 */
package app.eltafen

import app.config.SettingsReader
import app.testdata.trip.TripFixtures.createOffer
import app.testdata.trip.TripFixtures.makeLocation
import app.testdata.trip.TripFixtures.makeNamedLocation
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayInfo
import io.jallalio.neptune.shared.trip.flow.booking.client.model.DisplayText
import io.jallalio.neptune.shared.trip.flow.booking.client.model.SelectedTime
import io.jallalio.neptune.shared.trip.flow.booking.client.model.TripRequest
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.OrderTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PrebookingCancelTripResult
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.PriceNotification
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTrip
import io.jallalio.neptune.shared.trip.flow.booking.client.zalronor.model.RequestTripResult
import io.jallalio.neptune.shared.trip.flow.model.model.SeatInfo
import java.time.Instant

class ZalroNorServiceImpl(configProvider: SettingsReader) : ZalroNorService {

    /**
     * Each forced outcome in this class is read through this one factory, built from the
     * constructor's SettingsReader.
     */
    private val rules = TripResultFactory(configProvider)

    /**
     * The trailing let binds to the run block, not to the elvis expression, so a forced
     * service-hours error is returned as is. Only the success gets the new id and the display-info
     * pass.
     */
    override suspend fun requestTrip(trip: RequestTrip): RequestTripResult =
        rules.serviceHoursError() ?: run {
            // seats is 5, matching 2 adults plus 3 children, and childSeats matches the 3
            // children.
            RequestTripResult.Success(
                tripRequest = TripRequest(
                    tripId = "tripId",
                    serviceAreaUuid = "serviceAreaUuid",
                    origin = makeNamedLocation(makeLocation(53.5510746, 9.9840404)),
                    destination = makeNamedLocation(makeLocation(53.630278, 9.991111)),
                    seatInfo = SeatInfo(
                        adults = 2,
                        children = 3,
                        seats = 5,
                        childSeats = 3,
                        boosterSeats = 0,
                        wheelchairs = 0
                    ),
                    requestTime = Instant.now(),
                    extendedWalkingTime = false,
                    selectedTime = SelectedTime.None
                ),
                offers = listOf(
                    createOffer("id1", 5, 5),
                    createOffer("id2", 10, 10),
                    createOffer("id3", 15, 15)
                ),
                expressOffers = listOf(
                    createOffer("express-id1", 4, 4),
                    createOffer("express-id2", 9, 9),

                ),
                autonomousOffer = null,
                wheelchairOffers = emptyList(),
                displayInfo = DisplayInfo(
                    hideOffers = false,
                    displayTexts = mapOf(
                        "en" to DisplayText("We’re nearly fully booked.", "Try to book anyways and we will do our best to find a vehicle for you. Your pick up would be in ca. 30 mins."),
                        "de" to DisplayText("Wir sind gerade fast ausgebucht", "Du kannst dennoch dein Glück versuchen. Innerhalb einer Minute sagen wir dir Bescheid. Aber du kannst trotzdem dein Glück probieren. Deine Fahrt würde in ca. 30 Minuten beginnen.")
                    ),
                    imageUrl = null
                ),
                isPrebooking = false,
                priceNotification = PriceNotification.None
            )
        }.let {
            // The placeholder "tripId" is replaced with "trip-" plus the current epoch
            // milliseconds, so calls made in different milliseconds get different ids.
            rules.applyTestDisplayInfo(
                requestTripResult = it.copy(
                    tripRequest = it.tripRequest.copy(
                        tripId = "trip-${System.currentTimeMillis()}"
                    )
                )
            )
        }

    /**
     * The trip argument is ignored and no flag is consulted, so cancellation here always reports
     * Success.
     */
    override suspend fun cancelPrebooking(trip: PrebookingCancelTrip): PrebookingCancelTripResult = PrebookingCancelTripResult.Success

    /**
     * A forced variant such as TripActive returns ActiveTrip; the None variant yields null, which
     * falls through to Success.
     */
    override suspend fun orderTrip(trip: OrderTrip): OrderTripResult =
        rules.orderStatusResult() ?: run {
            OrderTripResult.Success
        }

}
