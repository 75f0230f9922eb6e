package app.trip.timeline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import compose.fragment.createComposeView
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForModel

/**
 * The trip sheet's module after drop-off that sums the trip up: the delivered trip's header,
 * whether it arrived early, on time or late.
 */
class TripTimelineDetailFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        TripTimelineHeaderForModel()
    }
}
