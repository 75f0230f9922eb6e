/*
 * Inflates the moving variant of the highlighted endpoint pin and keeps its FrameLayout root and
 * its centre image.
 */
package io.jallalio.neptune.shared.map.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import io.jallalio.neptune.R

/** View binding of `map_trip_endpoint_pin_highlighted_moving_layout`: the pin's centre (read by TripMapFragment). */
class MapTripEndpointPinHighlightedMovingLayoutBinding(
    private val rootView: FrameLayout,
    val center: ImageView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): MapTripEndpointPinHighlightedMovingLayoutBinding {
            // Passing a null parent leaves the root detached and drops its XML layout params; the
            // cast requires the layout's root to be a FrameLayout.
            val root = inflater.inflate(R.layout.map_trip_endpoint_pin_highlighted_moving_layout, null, false) as FrameLayout
            return MapTripEndpointPinHighlightedMovingLayoutBinding(root, root.findViewById(R.id.center))
        }
    }
}
