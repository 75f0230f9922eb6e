/*
 * Converts a decoded ServiceAreasResult protobuf into GetServiceAreasResult.Success, mapping each
 * service area one to one and keeping list order. Nested protobuf messages are copied field by
 * field. The area geometry arrives as a JSON string, which is parsed with org.json into a Geometry
 * whose locations come from the first ring of its coordinates array. The private toLocation helper
 * turns protobuf locations into the app's Location type.
 */
package app.locations

import app.compose.runtime.toDate
import io.jallalio.neptune.contract.model.Location
import io.jallalio.protos.sam2.http.v1.ServiceAreasResult
import org.json.JSONObject
import service.area.Area
import service.area.ChildAge
import service.area.Geometry
import service.area.GetServiceAreasResult
import service.area.LocationAttributes
import service.area.ServiceArea
import service.area.ServiceParameters

/**
 * Non-null assertions on valid_from, location_attributes, area, the corners, default_location,
 * service_parameters and child_age mean that any absent field throws a NullPointerException.
 * Malformed geometry JSON throws a JSONException. Nothing is caught here, so callers receive the
 * exception rather than a failure result.
 */
fun ServiceAreasResult.toServiceAreas(): GetServiceAreasResult.Success {
    // For coordinates [[[13.4,52.5],[13.5,52.6]]], only ring 0 is read, which yields
    // Location(lat=52.5, lon=13.4) and Location(lat=52.6, lon=13.5). Any further rings, such as
    // polygon holes, are ignored.
    val serviceAreas = service_areas.map { serviceArea ->
        ServiceArea(
            id = serviceArea.id,
            uuid = serviceArea.uuid,
            validFrom = serviceArea.valid_from!!.toDate(),
            defaultLanguage = serviceArea.default_language,
            displayNames = serviceArea.display_names,
            locationAttributes = LocationAttributes(
                area = Area(
                    geometry = JSONObject(serviceArea.location_attributes!!.area!!.geometry)
                        .let { json ->
                            Geometry(
                                type = json.getString("type"),
                                locations = json.getJSONArray("coordinates")
                                    .getJSONArray(0)
                                    .let { array ->
                                        (0 until array.length()).map {
                                            // GeoJSON positions are ordered longitude, latitude
                                            array.getJSONArray(it).let { entry ->
                                                Location(
                                                    lat = entry.getDouble(1),
                                                    lon = entry.getDouble(0)
                                                )
                                            }
                                        }
                                    }
                            )
                        }
                ),
                topLeft = serviceArea.location_attributes!!.top_left!!.toLocation(),
                bottomRight = serviceArea.location_attributes!!.bottom_right!!.toLocation(),
                timeZone = serviceArea.location_attributes!!.time_zone,
                city = serviceArea.location_attributes!!.city,
                country = serviceArea.location_attributes!!.country,
                defaultLocation = serviceArea.location_attributes!!.default_location!!.toLocation()
            ),
            serviceParameters = ServiceParameters(
                maxSeats = serviceArea.service_parameters!!.max_seats,
                childSeats = serviceArea.service_parameters!!.child_seats
            ),
            childAge = ChildAge(
                min = serviceArea.child_age!!.min,
                max = serviceArea.child_age!!.max
            )
        )
    }
    // Always returns Success. An empty service_areas list yields a Success holding an empty list.
    return GetServiceAreasResult.Success(serviceAreas)
}

/**
 * Copies lat and lon straight across, with none of the axis swapping that the GeoJSON entries
 * need.
 */
private fun io.jallalio.protos.sam2.http.v1.Location.toLocation() = Location(lat = lat, lon = lon)
