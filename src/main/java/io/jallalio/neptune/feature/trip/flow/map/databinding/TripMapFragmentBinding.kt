/*
 * Holds typed references to the trip map layout's views, looked up once in bind instead of on each
 * use. The inflated root is stored twice, as the binding's root and as tripMapRoot. getRoot
 * returns it as a ConstraintLayout.
 */
package io.jallalio.neptune.feature.trip.flow.map.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.jallalio.neptune.R
import io.jallalio.neptune.core.design.components.button.FloatingActionButtonLinearLayout
import io.jallalio.neptune.feature.trip.flow.map.view.PulsingDot

/** View binding of `trip_map_fragment` (the views TripMapFragment uses). */
class TripMapFragmentBinding(
    private val rootView: ConstraintLayout,
    val tripMapRoot: ConstraintLayout,
    val addressSelectorLayout: ConstraintLayout,
    val addressSelector: ImageView,
    val leftActions: LinearLayout,
    val backButton: FloatingActionButton,
    val vehicleButton: FloatingActionButtonLinearLayout,
    val vehicleDot: PulsingDot,
    val vehicleIcon: ImageView,
    val boardingPassLabel: TextView,
    val vehicleWaypointsSeparator: View,
    val vehicleWaypoints: TextView,
    val vehicleAssignmentButton: FloatingActionButtonLinearLayout,
    val zoomButton: FloatingActionButton,
    val areaFinderButton: FloatingActionButtonLinearLayout,
    val areaFinderIcon: ImageView,
    val areaFinderTitle: TextView,
    val pickupStopPreviewButton: FloatingActionButton,
    val nextStopButton: FrameLayout,
    val navigateButton: FloatingActionButton,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return type, so callers get the ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun bind(view: View): TripMapFragmentBinding {
            // The view passed in must be the layout's root ConstraintLayout; any other view fails
            // this cast.
            val root = view as ConstraintLayout
            // Arguments are positional, and findViewById infers each view type from its parameter,
            // so the order must match the constructor. Swapping backButton and zoomButton, both
            // FloatingActionButton, is still valid Kotlin but binds the wrong views. A missing id
            // returns null, which the constructor's non-null parameters reject with an exception.
            return TripMapFragmentBinding(
                root, root,
                root.findViewById(R.id.addressSelectorLayout),
                root.findViewById(R.id.addressSelector),
                root.findViewById(R.id.leftActions),
                root.findViewById(R.id.backButton),
                root.findViewById(R.id.vehicleButton),
                root.findViewById(R.id.vehicleDot),
                root.findViewById(R.id.vehicleIcon),
                root.findViewById(R.id.boardingPassLabel),
                root.findViewById(R.id.vehicleWaypointsSeparator),
                root.findViewById(R.id.vehicleWaypoints),
                root.findViewById(R.id.vehicleAssignmentButton),
                root.findViewById(R.id.zoomButton),
                root.findViewById(R.id.areaFinderButton),
                root.findViewById(R.id.areaFinderIcon),
                root.findViewById(R.id.areaFinderTitle),
                root.findViewById(R.id.pickupStopPreviewButton),
                root.findViewById(R.id.nextStopButton),
                root.findViewById(R.id.navigateButton),
            )
        }
    }
}
