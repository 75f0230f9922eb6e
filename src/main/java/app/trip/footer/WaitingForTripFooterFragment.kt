/*
 * Shows the waiting-for-trip commitment footer inside a sheet and fades its title, subtitle and
 * footer text together as the sheet reports its offset. The layout binds directly to the view
 * model once the view exists. The sheet then drives opacity through setMaxOffset, which stores the
 * value and reapplies it through reset.
 */
package app.trip.footer

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.activity.BaseFragment
import io.jallalio.neptune.R
import app.animation.createViewBindingWithBinder
import trip.waiting.databinding.TripCommitmentFooterBinding
import io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel
import trip.overview.scene.SheetLayoutController

class WaitingForTripFooterFragment : BaseFragment(R.layout.waiting_for_trip_commitment_footer_fragment), SheetLayoutController {

    private val viewModel: WaitingForTripCommitmentFooterViewModel by viewModels()
    private val binding by createViewBindingWithBinder(TripCommitmentFooterBinding::bind)

    override val offset = 0
    override val maxOffset = 0
    /**
     * Last opacity passed to setMaxOffset, which reset reapplies; it stays 0 until setMaxOffset is
     * first called.
     */
    private var alpha: Float = 0f
    override fun setMinOffset(minOffset: Float) {
        //no op
    }

    override fun setMaxOffset(offset: Float) {
        alpha = offset
        reset()
    }

    override fun reset() {
        with(binding) {
            titleView.alpha = alpha
            subtitleView.alpha = alpha
            footerText.alpha = alpha
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            this.viewModel = this@WaitingForTripFooterFragment.viewModel
            // Ties the binding's observation of view model state to the view's lifecycle rather
            // than the fragment's.
            this.lifecycleOwner = viewLifecycleOwner
        }
    }
}
