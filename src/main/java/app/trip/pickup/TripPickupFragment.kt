package app.trip.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import app.loading.sizeToContent
import compose.fragment.createComposeView
import io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousScreen
import io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousViewModel
import trip.overview.scene.SheetLayoutController

/**
 * The trip sheet's rendezvous module before pickup (QuaraDexHelpers
 * names it): hosts [TripRendezvousScreen] and reports its
 * measured height as its sheet offset, as the sheet's other Compose modules do.
 */
class TripPickupFragment : BaseFragment(), SheetLayoutController {

    private val viewModel: TripRendezvousViewModel by viewModels()

    private var desiredOffset: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            sizeToContent(onContentHeight = { offset -> desiredOffset = offset }) {
                TripRendezvousScreen(viewModel)
            }
        }

    override fun setMinOffset(minOffset: Float) = Unit

    override fun setMaxOffset(maxOffset: Float) = Unit

    override val offset: Int
        get() = desiredOffset

    override val maxOffset: Int
        get() = 0

    override fun reset() = Unit
}
