/*
 * Runs a third set of click actions, chosen by position. Position 0 records a decline and revokes
 * marketing permissions. Position 1 switches the trip map's pickup mode based on the current
 * area-finder button state. Any other position opens a drawer destination.
 */
package app.fragment3

import android.view.View
import androidx.fragment.app.Fragment
import app.action2.Action
import app.action2.Action2
import app.navigation.Destination
import app.trip.waypoints.PickupMode
import app.trip.waypoints.SheetVisibility
import io.jallalio.neptune.feature.customer.scene.consent.LegacyMarketingPermissionsConsentFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.scene.navigation.DrawerFragment

class FragmentTrackingClickListener(private val fragment: Fragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                val fr = fragment as LegacyMarketingPermissionsConsentFragment
                fr.analyticsHelper.trackEvent(Action.ActionMarketingPermissionDecline)
                fr.updateMarketingPermissions(false)
            }
            1 -> {
                val fr = fragment as TripMapFragment
                fr.viewModel.let { model ->
                    model.viewState.value?.areaFinderButtonState?.takeIf { it !is SheetVisibility.HiddenVisibility }?.let { state ->
                        when (state is SheetVisibility.DropOffVisibility) {
                            true -> {
                                model.analytics.trackEvent(Action2.ActionZoomToPickupArea)
                                model.tripMapStateRepository.setPickupMode(PickupMode.PickupOnlyMode)
                            }
                            else -> when (state) {
                                is SheetVisibility.PickupVisibility -> {
                                    model.analytics.trackEvent(Action2.ActionZoomToDeliveryArea)
                                    model.tripMapStateRepository.setPickupMode(PickupMode.DropOffMode)
                                }
                                else -> Unit
                            }
                        }
                    }
                }
            }
            else -> {
                val fr = fragment as DrawerFragment
                fr.viewModel.let { model ->
                    model.navigateToObveTec(Destination.ZenvoMex(""))
                }
            }
        }
    }
}
