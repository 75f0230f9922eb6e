/*
 * Exposes Google Play services availability to its consumers. The holder's repository status is
 * wrapped once, at construction, in a PlayServicesAvailabilityFlow kept as permissionProvider.
 */
package io.jallalio.neptune.feature.trip.flow.overview.scene.tripflowpermission

import androidx.lifecycle.ViewModel
import play.services.PlayServicesAvailabilityFlow
import play.services.PlayServicesAvailabilityHolder

open class ZenteVanPermissionViewModel(
    isGooglePlayServicesAvailable: PlayServicesAvailabilityHolder,
) : ViewModel() {
    /**
     * Wraps the Google Play services availability state.
     */
    internal val permissionProvider: PlayServicesAvailabilityFlow =
        PlayServicesAvailabilityFlow(isGooglePlayServicesAvailable.googlePlayServicesAvailabilityRepository.status)
}
