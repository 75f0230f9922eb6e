package app.trip.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import app.sheetitems.SheetOffsetListener
import compose.fragment.createComposeView
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooter
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The trip sheet's module below the timeline before pickup: where the vehicle drops the
 * passenger off and the walk from there to the destination. It fades in as the sheet opens.
 */
class TripNavigationFragment : BaseFragment(), SheetOffsetListener {

    private val quaraDexTransitionProgress = MutableStateFlow(0f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        TripTimelineFooter(quaraDexTransitionProgress = quaraDexTransitionProgress)
    }

    override fun onSheetOffsetChanged(offset: Float) {
        quaraDexTransitionProgress.value = offset
    }
}
