package app.boarding.announcement

import app.animation.property.StringCacheTopic

/**
 * The trips whose boarding request was already announced, kept in the string cache so a request is
 * announced once per trip.
 */
val announcedTripsKey = StringCacheTopic("ANNOUNCED_BOARDING_TRIPS")
