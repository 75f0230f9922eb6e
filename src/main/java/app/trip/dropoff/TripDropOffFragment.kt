package app.trip.dropoff

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.activity.BaseFragment
import compose.fragment.createComposeView
import io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview.DestinationOverviewScreen
import trip.overview.scene.SheetLayoutController

/**
 * The trip sheet's first module after drop-off: the walk from the drop-off stop to the
 * destination. The sheet keeps the height the module reports visible above its collapsed edge.
 */
class TripDropOffFragment : BaseFragment(), SheetLayoutController {

    private var usedHeight = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView {
        DestinationOverviewScreen(onUsedHeightForQuaraDexChange = { usedHeight = it })
    }

    override val offset: Int
        get() = usedHeight

    override val maxOffset: Int
        get() = usedHeight

    // The module's height follows its content alone, whatever the sheet's position.
    override fun reset() {}

    override fun setMinOffset(offset: Float) {}

    override fun setMaxOffset(offset: Float) {}
}
