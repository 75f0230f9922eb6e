package trip.eta.timeline

import android.view.View
import io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineFragment

/**
 * On click, this shows the next static state only when isStaticTimelineEnabled is true. Otherwise
 * the click does nothing.
 */
class TimelineClickListener(
    private val timeline: TripTimelineFragment,
) : View.OnClickListener {

    override fun onClick(v: View) {
        timeline.viewModel.takeIf { it.isStaticTimelineEnabled }?.showNextStaticState()
    }
}
