/*
 * Local backend stand-in (see LocalBackend) for the service-area API: `GET customer/service-areas`
 * (`app/servicearea/ServiceAreaApi`). Not the real backend: it describes the service areas that
 * [BookingEndpoints] holds (their outlines as GeoJSON polygons), each with the most seats and child
 * seats of the vehicle groups serving it.
 */
package backend

import io.jallalio.protos.sam2.http.v1.Area
import io.jallalio.protos.sam2.http.v1.ChildAge
import io.jallalio.protos.sam2.http.v1.Location
import io.jallalio.protos.sam2.http.v1.LocationAttributes
import io.jallalio.protos.sam2.http.v1.ServiceArea
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import io.jallalio.protos.sam2.http.v1.ServiceParameters
import java.time.Instant

class ServiceAreaEndpoints(backend: LocalBackend, booking: BookingEndpoints) {

    init {
        backend.route("GET", "customer/service-areas") {
            LocalBackend.Response.proto(
                ServiceAreasResult(
                    service_areas = booking.areas.map { area ->
                        val groups = booking.vehicleGroups.filter { area.uuid in it.service_areas }
                        // GeoJSON positions are longitude, latitude; the ring closes on its first point.
                        val ring = (area.outline + area.outline.first()).joinToString(",") { "[${it.second},${it.first}]" }
                        ServiceArea(
                            id = area.uuid,
                            uuid = area.uuid,
                            valid_from = Instant.EPOCH,
                            default_language = "de",
                            display_names = mapOf("de" to area.uuid),
                            location_attributes = LocationAttributes(
                                area = Area(geometry = """{"type":"Polygon","coordinates":[[$ring]]}"""),
                                top_left = Location(area.outline.maxOf { it.first }, area.outline.minOf { it.second }),
                                bottom_right = Location(area.outline.minOf { it.first }, area.outline.maxOf { it.second }),
                                time_zone = "Europe/Berlin",
                                city = area.uuid,
                                country = "DE",
                                default_location = Location(area.outline.first().first, area.outline.first().second),
                            ),
                            service_parameters = ServiceParameters(
                                max_seats = groups.maxOfOrNull { it.seats } ?: 0,
                                child_seats = groups.maxOfOrNull { it.child_seats } ?: 0,
                            ),
                            child_age = ChildAge(min = 0, max = 14),
                        )
                    },
                ),
            )
        }
    }
}
