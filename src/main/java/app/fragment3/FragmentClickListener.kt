/*
 * Runs one of three fragment actions on click, chosen by the position given at construction.
 * Position 0 records a marketing-permission acceptance and grants the permission. Position 1
 * records an analytics event and locks the trip map to the location finder. Any other position
 * opens the loyalty destination from the drawer.
 */
package app.fragment3

import android.view.View
import androidx.fragment.app.Fragment
import app.action2.Action
import app.action2.Action2
import app.navigation.Destination
import app.trip.waypoints.LockState
import io.jallalio.neptune.feature.customer.scene.consent.LegacyMarketingPermissionsConsentFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.scene.navigation.DrawerFragment

/**
 * The position decides which concrete fragment type the stored fragment is cast to, so callers
 * must pair them; a mismatch makes the unchecked cast throw ClassCastException on click.
 */
class FragmentClickListener(private val fragment: Fragment, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (position) {
            0 -> {
                val fr = fragment as LegacyMarketingPermissionsConsentFragment
                fr.analyticsHelper.trackEvent(Action.ActionMarketingPermissionAccept)
                fr.updateMarketingPermissions(true)
            }
            1 -> {
                val fr = fragment as TripMapFragment
                fr.viewModel.let { model ->
                    model.analytics.trackEvent(Action2.ActionZoomChangeFromBoardingPass)
                    model.tripMapStateRepository.setLockState(LockState.LockedByLocationFinder)
                }
            }
            else -> {
                val fr = fragment as DrawerFragment
                fr.viewModel.let { model ->
                    model.navigateToObveTec(Destination.Loyalty(false))
                    model.analyticsHelper.trackEvent(Action2.ActionSideMenuLoyalty)
                }
            }
        }
    }
}
