/*
 * Runs once after a layout change and limits the drop-off label container's width based on the
 * map's current width. It removes itself, copies the container's constraints, sets a minimum and
 * maximum width from the map width and applies the set to the container.
 */
package trip.eta.timeline

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import io.jallalio.neptune.R
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineFragment

class MarkerLayoutListener(
    private val timeline: TripTimelineFragment,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {

        // Removing itself first keeps this to a single run, even if applying the constraints
        // triggers another layout.
        v.removeOnLayoutChangeListener(this)

        // The drop-off label container is kept between a third and a half of the map's width.
        val set: ConstraintSet = ConstraintSet().apply {
            clone(
                timeline.binding.timeLineContainer,
            )

            // Integer division truncates. A map 1000 wide gives a minimum of 333 and a maximum of
            // 500.
            getConstraint(
                R.id.marker_dropOffWindowLabelContainer,
            ).layout.widthMin = timeline.binding.map.width / 3
        }
        // The maximum goes on the same set after the apply block, so both limits are applied
        // together below.
        set.getConstraint(
            R.id.marker_dropOffWindowLabelContainer,
        ).layout.widthMax = timeline.binding.map.width / 2
        set.applyTo(timeline.binding.timeLineContainer)
    }
}
