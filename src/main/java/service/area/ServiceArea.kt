/*
 * Describes one service area: ids, validity start, default language, string-keyed display names,
 * location attributes, seat parameters and child age range.
 */
package service.area

import java.util.Date

data class ServiceArea(
    val id: String,
    val uuid: String,
    val validFrom: Date,
    val defaultLanguage: String,
    val displayNames: Map<String, String>,
    val locationAttributes: LocationAttributes,
    val serviceParameters: ServiceParameters,
    val childAge: ChildAge
)
