package app.trip.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import app.sheetitems.SheetOffsetListener
import compose.fragment.createComposeView
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.RideFooterWithViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The trip sheet's module below the timeline during the ride: the walk from the drop-off stop to
 * the destination. It fades in as the sheet opens.
 */
class TripRideFragment : BaseFragment(), SheetOffsetListener {

    private val quaraDexTransitionProgress = MutableStateFlow(0f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        RideFooterWithViewModel(quaraDexTransitionProgress = quaraDexTransitionProgress)
    }

    override fun onSheetOffsetChanged(offset: Float) {
        quaraDexTransitionProgress.value = offset
    }
}
