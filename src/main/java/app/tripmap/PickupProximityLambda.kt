/*
 * Decides on each call whether to start or stop dynamic pedestrian guidance toward the pickup
 * stop, based on a feature flag, the trip state, and how far the user is from the segment between
 * trip origin and pickup. Every path ends in exactly one startGuidance or stopGuidance call on the
 * coordinator's manager, always under the default key. The distance comes from the companion's
 * segment helper, which flattens the segment locally and measures the final gap with
 * SphericalDistance.
 */
package app.tripmap

import app.location.toLatLng
import app.geo.SphericalDistance
import app.guidance.GuidanceDefaults
import app.guidance.config.GuidanceConfigKeys
import brarora.DynamicBraroRaRequest
import com.google.android.gms.maps.model.LatLng
import directions2.RouteProfile
import io.jallalio.neptune.contract.model.Location
import io.jallalio.neptune.shared.trip.flow.core.model.ZenteVanState

/**
 * Checks whether the user is close to the pickup point during [ZenteVanState.BoardingPass.BeforePickup]
 * and, if so, starts dynamic pedestrian guidance to the pickup stop.
 * Uses [GuidanceConfigKeys.pickupProximityEnabled] as feature flag and
 * [GuidanceConfigKeys.pickupProximityThresholdMeters] as proximity threshold.
 */
internal class PickupProximityLambda(
    private val owner: GuidanceCoordinator,
) {
    suspend operator fun invoke(
        zenteVanState: ZenteVanState,
        tripInfoForGuidance: GuidanceCoordinator.TripInfoForGuidance?,
        lastUserLocation: Location?,
    ) {
        val enabled = owner.configProvider.readValue(GuidanceConfigKeys.pickupProximityEnabled)
        if (!enabled) {
            // Feature disabled: stop pedestrian guidance.
            owner.dynamicBraroRaManager.stopGuidance(GuidanceDefaults.NoGuidanceKey)
            return
        }

        val isBeforePickup = zenteVanState is ZenteVanState.BoardingPass.BeforePickup
        if (!isBeforePickup) {
            // Stop guidance when not in BeforePickup.
            owner.dynamicBraroRaManager.stopGuidance(GuidanceDefaults.NoGuidanceKey)
            return
        }

        // Without trip data or a known user location there is nothing to measure, so guidance is
        // stopped rather than left running.
        if (tripInfoForGuidance == null || lastUserLocation == null) {
            owner.dynamicBraroRaManager.stopGuidance(GuidanceDefaults.NoGuidanceKey)
            return
        }

        val userPosition = lastUserLocation.toLatLng()
        val originPosition = tripInfoForGuidance.origin.location.toLatLng()
        val pickupStop = tripInfoForGuidance.pickupStop
        val pickupPosition = pickupStop.displayLocation.toLatLng()

        // When origin and pickup coincide the segment has zero length, and the projection would
        // divide by zero, so the plain point distance is used instead.
        val distanceMeters = if (originPosition == pickupPosition) {
            SphericalDistance.computeDistance(pickupPosition, userPosition)
        } else {
            computeDistanceToSegment(
                userPosition = userPosition,
                startPosition = originPosition,
                endPosition = pickupPosition,
            )
        }
        // The configured threshold is truncated by toInt. With a 50 m threshold, a user 49.7 m
        // away starts guidance and a user 50.3 m away stops it.
        val thresholdMeters = owner.configProvider.readValue(
            GuidanceConfigKeys.pickupProximityThresholdMeters,
        ).toInt()

        if (distanceMeters <= thresholdMeters) {
            // The request targets the pickup stop's display location. Any wheelchair seat switches
            // the route profile from foot to wheelchair, and the rerouting threshold is read from
            // config on each start.
            owner.dynamicBraroRaManager.startGuidance(
                DynamicBraroRaRequest(
                    key = GuidanceDefaults.NoGuidanceKey,
                    tripId = tripInfoForGuidance.tripId,
                    serviceAreaUuid = tripInfoForGuidance.serviceAreaUuid,
                    destination = pickupStop.displayLocation,
                    profile = if (tripInfoForGuidance.seatInfo.wheelchairs > 0) {
                        RouteProfile.ProfileWheelchair
                    } else {
                        RouteProfile.ProfileFoot
                    },
                    reroutingThresholdInMeters = owner.configProvider.readValue(
                        GuidanceConfigKeys.reroutingThresholdInMeters,
                    ).toInt(),
                ),
            )
        } else {
            owner.dynamicBraroRaManager.stopGuidance(GuidanceDefaults.NoGuidanceKey)
        }
    }

    companion object {
        /** Distance in meters from [userPosition] to the line segment from [startPosition] to [endPosition]. */
        internal fun computeDistanceToSegment(
            userPosition: LatLng,
            startPosition: LatLng,
            endPosition: LatLng,
        ): Double {
            val userLatitude = Math.toRadians(userPosition.latitude)
            val userLongitude = Math.toRadians(userPosition.longitude)
            val startLatitude = Math.toRadians(startPosition.latitude)
            val startLongitude = Math.toRadians(startPosition.longitude)
            val endLatitude = Math.toRadians(endPosition.latitude)
            val endLongitude = Math.toRadians(endPosition.longitude)

            // Longitude differences are scaled by cos(start latitude) for a local planar approximation.
            val cosStartLatitude = Math.cos(startLatitude)
            // vectorX and vectorY describe the segment in this flattened radian plane. The
            // projection is the user's position along the segment as a fraction, 0 at the start
            // and 1 at the end.
            val vectorY = endLatitude - startLatitude
            val vectorX = (endLongitude - startLongitude) * cosStartLatitude
            val segmentLengthSquared = vectorX * vectorX + vectorY * vectorY
            val projection = ((userLongitude - startLongitude) * cosStartLatitude * vectorX +
                (userLatitude - startLatitude) * vectorY) / segmentLengthSquared

            // Fractions outside 0..1 clamp to the nearer endpoint. Example in degrees: start
            // (0,0), end (0,1), user (0.5,0.5) gives projection 0.5 and closest point (0,0.5),
            // while a user at longitude -1 gives -1, so the distance to start is used.
            return when {
                projection <= 0.0 -> SphericalDistance.computeDistance(userPosition, startPosition)
                projection >= 1.0 -> SphericalDistance.computeDistance(userPosition, endPosition)
                else -> {
                    // The fraction is applied linearly to the raw degree coordinates, so it marks
                    // the same proportion along the segment as in the flattened plane.
                    val closestPoint = LatLng(
                        startPosition.latitude + (endPosition.latitude - startPosition.latitude) * projection,
                        startPosition.longitude + (endPosition.longitude - startPosition.longitude) * projection,
                    )
                    SphericalDistance.computeDistance(userPosition, closestPoint)
                }
            }
        }
    }
}
