/*
 * Holds the trip data a deep link can carry. Both cases keep a referrer id and an origin, and only
 * Preferences adds a destination.
 */
package app.deeplink

import io.jallalio.neptune.contract.model.Location

sealed class TripDeepLinkData {

    data class DestinationSelection(
        val referrerId: String,
        val origin: Location
    ) : TripDeepLinkData()

    data class Preferences(
        val referrerId: String,
        val origin: Location,
        val destination: Location
    ) : TripDeepLinkData()
}
