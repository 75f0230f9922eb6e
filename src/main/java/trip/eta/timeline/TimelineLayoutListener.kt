/*
 * Runs once after a layout and places the timeline elements from one ViewState. First the progress
 * marker is positioned and applied. Next the estimation labels are placed, either at once or later
 * through an EstimationLayoutListener. Last the translation and the drop-off background are
 * updated. The progress constraints go in their own set, applied before the labels' set is cloned.
 * This lets the labels build on the new progress position.
 */
package trip.eta.timeline

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineFragment
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel

class TimelineLayoutListener(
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

        // Removing itself first keeps this to a single run. The constraint changes below can lay
        // the container out again.
        v.removeOnLayoutChangeListener(this)

        ConstraintSet().apply {
            clone(timeline.binding.timeLineContainer)

            // The progress position comes from estimationProgressInStage. isAfterPickup decides
            // whether it is delayed.
            timeline.positionProgress(
                constraintSet = this,
                progress = state.estimationProgressInStage,
                delayed = state.isAfterPickup,
            )

            applyTo(timeline.binding.timeLineContainer)
        }

        // The labels are placed now if the container is laid out, otherwise after its next layout.
        val timeLineContainer = timeline.binding.timeLineContainer
        // Both checks are needed. A view that was laid out once still reports isLaidOut while a
        // new layout is pending, and isLayoutRequested catches that case.
        if (ViewCompat.isLaidOut(timeLineContainer) && !timeLineContainer.isLayoutRequested) {

            ConstraintSet().apply {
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

                applyTo(timeline.binding.timeLineContainer)
            }
        } else {
            // The deferred listener removes itself after its one run, so this adds no lasting
            // listener.
            timeLineContainer.addOnLayoutChangeListener(
                EstimationLayoutListener(
                    timeline = timeline,
                    state = state,
                ),
            )
        }

        // Translation and background are updated in both branches, without waiting for the labels.
        timeline.positionTranslation(
            progress = state.timelineProgressInStage,
        )

        timeline.updateDropOffBackground(
            state = state,
        )
    }
}
