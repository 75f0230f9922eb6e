package strings

import app.animation.property.StringCacheTopic

/**
 * The string-cache topics under which the trip alerts keep the trip ids they have already
 * announced, so each alert shows once a trip.
 */
object TripAlertStringKeys {
    val vehicleAnnounce = StringCacheTopic("TRIP_ALERTS_VEHICLE_ANNOUNCED")
    val prebookingAnnounce = StringCacheTopic("TRIP_ALERTS_PREBOOKING_ANNOUNCED")
    val deliveryTimeRangeAnnounce = StringCacheTopic("TRIP_ALERTS_DELIVERY_TIME_RANGE_ANNOUNCED")
}
