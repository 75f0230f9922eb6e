/*
 * Loads booking parameters from the remote API and converts the protobuf response into domain
 * objects. These are each vehicle group's id, service areas and seat counts, and each service area
 * outline with its coordinates as Location values. Any failure is logged as non-fatal and returned
 * as BookingResult.Error rather than thrown.
 */
package trip.bookingparameters

import app.util3.SafeRunner
import booking.BookingParameters
import booking.BookingResult
import booking.ServiceAreaOutline
import booking.VehicleGroup
import io.jallalio.neptune.contract.model.Location
import logging.Logger

class RemoteBookingParametersRepository(
    private val zalroNorParametersApiClient: ZalroNorParametersApiClient
) : BookingParametersSource {
    override suspend fun load(): BookingResult {
        // The network call and the mapping both run inside the catching block, so a conversion
        // error also ends in Error.
        return SafeRunner.runCatchingSuspend {
            val bookingParameters = zalroNorParametersApiClient.fetchBookingParameters()
            BookingResult.Success(
                BookingParameters(
                    bookingParameters.vehicle_groups.map {
                        VehicleGroup(
                            id = it.id,
                            serviceAreas = it.service_areas,
                            seats = it.seats,
                            childSeats = it.child_seats,
                            boosterSeats = it.booster_seats,
                            wheelchairSeats = it.wheelchair_seats
                        )
                    },
                    bookingParameters.service_area_outlines.map {
                        // Locations keep the response order; an empty list gives an outline with
                        // no points.
                        ServiceAreaOutline(
                            serviceAreaUuid = it.service_area_uuid,
                            locations = it.locations.map { Location(it.lat, it.lon) }
                        )
                    }
                )
            )
        }.onFailure { ex ->
            Logger.nonFatal(ex, "Failed to request booking parameters")
        }.getOrElse {
            // The caller only learns that the load failed; the cause goes only to the log.
            BookingResult.Error
        }
    }
}
