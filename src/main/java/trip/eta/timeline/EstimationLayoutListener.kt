/*
 * Runs once after the timeline container lays out, then places the estimation title and time
 * labels. It removes itself first, copies the container's current constraints and lets the
 * fragment reposition both labels from isAfterPickup. It then applies the result back to the same
 * container.
 */
package trip.eta.timeline

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineFragment
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel

class EstimationLayoutListener(
    private val timeline: TripTimelineFragment,
    private val state: TripTimelineViewModel.ViewState,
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

        // Removing itself first keeps this listener to a single run. Applying new constraints can
        // lay the container out again and would otherwise call this method repeatedly.
        v.removeOnLayoutChangeListener(this)

        ConstraintSet().apply {
            // Cloning copies every current constraint, so only the two labels change when the set
            // is applied.
            clone(timeline.binding.timeLineContainer)

            timeline.positionLabel(
                constraintSet = this,
                view = timeline.binding.estimationTitle,
                position = state.isAfterPickup,
            )

            timeline.positionLabel(
                constraintSet = this,
                view = timeline.binding.estimationTime,
                position = state.isAfterPickup,
            )

            // Both labels are written into one set and applied together, giving a single relayout.
            applyTo(timeline.binding.timeLineContainer)
        }
    }
}
