/*
 * Routes clicks for three kinds of fragment through one listener, choosing the behaviour from the
 * integer kind fixed at construction. kind 0 expects a TripMapFragment, 1 a DrawerFragment, and
 * any other value, such as 2 or -1, an OverlayDialogFragment, which is dismissed even if its state
 * was already saved. A fragment that does not match its kind makes the cast throw
 * ClassCastException at click time.
 */
package tripmap

import android.view.View
import androidx.fragment.app.Fragment
import drawer.DrawerAction
import app.util.event.Event
import io.jallalio.neptune.feature.trip.flow.map.model.PickupStopPreviewButtonState
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel
import io.jallalio.neptune.scene.navigation.DrawerFragment
import overlay.OverlayDialogFragment

/**
 * Click listener shared by several fragments; [kind] selects which fragment's action runs.
 */
internal class TripMapClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                with(fragment as TripMapFragment) {
                    with(viewModel) {
                        val pickupStopState = viewState.d()?.pickupStopPreviewButtonState
                        // Only a ShownDisplay state leads to an event; null, HiddenDisplay or any
                        // other state leaves the click without effect.
                        if (pickupStopState != null && pickupStopState !is PickupStopPreviewButtonState.HiddenDisplay) {
                            if (pickupStopState is PickupStopPreviewButtonState.ShownDisplay) {
                                events.j(Event(TripMapViewModel.NavigationEvent.NavigateToPickupStopPreview))
                            }
                        }
                    }
                }
            }
            1 -> {
                with(fragment as DrawerFragment) {
                    // The drawer's item-click action is sent with a null argument rather than a
                    // specific item.
                    viewModel.handleAction(DrawerAction.ItemClicked(null))
                }
            }
            else -> {
                (fragment as OverlayDialogFragment).dismissAllowingStateLoss()
            }
        }
    }
}
