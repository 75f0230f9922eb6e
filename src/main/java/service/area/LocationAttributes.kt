/*
 * Groups an area's shape, its top-left and bottom-right Locations, its time zone, city, country
 * and default location.
 */
package service.area

import io.jallalio.neptune.contract.model.Location

data class LocationAttributes(
    val area: Area,
    val topLeft: Location,
    val bottomRight: Location,
    val timeZone: String,
    val city: String,
    val country: String,
    val defaultLocation: Location
)
